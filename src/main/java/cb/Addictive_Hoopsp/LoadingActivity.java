/*
 * Launcher activity that only forwards to DrawActivity and then finishes, so Back does not return
 * to it.
 */
package cb.Addictive_Hoopsp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The launcher: opens the game's menu and closes. */
public class LoadingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DrawActivity.class));
        finish();
    }
}
