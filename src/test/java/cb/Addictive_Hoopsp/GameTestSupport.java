package cb.Addictive_Hoopsp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as the launcher does and drives it with touches and drawn frames. */
public abstract class GameTestSupport {
    protected DrawActivity activity;
    protected View view;
    protected Bitmap frame;

    @Before
    public void startGame() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The globals outlive an activity, as in one process; each test starts from a fresh one.
        GAME_PARAMETER.gnDialogMode = 1;
        GAME_PARAMETER.gnPlayerCreaseMode = 0;
        GAME_PARAMETER.gnSound_OptionMode = 1;
        GAME_PARAMETER.gnVibration_OptionMode = 1;
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(DrawActivity.class, next).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        view = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    }

    protected float sx() {
        return view.getWidth() / 480f;
    }

    protected float sy() {
        return view.getHeight() / 320f;
    }

    /** A touch at (x, y) in 480×320 design units. */
    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * sx(), y * sy(), 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    protected void frames(int n) {
        for (int i = 0; i < n; i++) {
            view.draw(new Canvas(frame));
        }
    }

    /** The colour drawn at (x, y) in design units by the last frame. */
    protected int pixel(float x, float y) {
        return frame.getPixel((int) (x * sx()), (int) (y * sy())) & 0xffffff;
    }

    protected DrawActivity.GameView game() {
        return (DrawActivity.GameView) field(view, "mGameView");
    }

    protected static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
