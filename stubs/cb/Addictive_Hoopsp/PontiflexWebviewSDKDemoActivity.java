// Stand-in for the sign-up service's activity, which is not part of this project. It shows a
// plain screen; it registers nobody and sets nothing.
package cb.Addictive_Hoopsp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PontiflexWebviewSDKDemoActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Sign-up service stand-in");
        setContentView(text);
    }
}
