/*
 * Launches the game the way the launcher does before each test, following LoadingActivity's
 * started intent into a DrawActivity and taking its game view. Tests then drive the game with
 * touch, which turns 480×320 design coordinates into view pixels, and with frames, which draws the
 * view into one reused bitmap while recording every drawText string. The pixel and table helpers
 * read that last frame back. Helpers such as play, round and timeUpAndResults chain these steps in
 * the order that the game's screens expect, and field reads private GameView state by reflection.
 */
package cb.Addictive_Hoopsp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as the launcher does and drives it with touches and drawn frames. */
public abstract class GameTestSupport {
    protected DrawActivity activity;
    protected View view;
    protected Bitmap frame;
    /** The texts that the last frame drew, in order. */
    protected final List<String> texts = new ArrayList<>();

    @Before
    public void startGame() {
        // Every media source reports a 200 ms duration and no preparation delay, so the game's
        // MediaPlayers can be prepared and started under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The globals outlive an activity, as in one process; each test starts from a fresh one.
        GAME_PARAMETER.gnDialogMode = 1;
        GAME_PARAMETER.gnPlayerIncreaseMode = 0;
        GAME_PARAMETER.gnSound_OptionMode = 1;
        GAME_PARAMETER.gnVibration_OptionMode = 1;
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // DrawActivity is built from the intent the launcher actually started, so the test follows
        // the real launch path.
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(DrawActivity.class, next).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The game view is the first child of the layout set as content, and its sibling at index
        // 1 is the banner (see banner()).
        view = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // One bitmap the size of the view is reused by every frame, so it always holds the last
        // frame drawn.
        frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // One frame is drawn at once, so texts and frame describe the opening menu before any test
        // acts.
        frames(1);
    }

    protected float sx() {
        // Pixels per design unit; an 800-pixel-wide view gives 800/480 ≈ 1.667.
        return view.getWidth() / 480f;
    }

    protected float sy() {
        return view.getHeight() / 320f;
    }

    /** A touch at (x, y) in 480×320 design units. */
    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The last argument is metaState. On an 800×480 view, design (200, 160) becomes pixels
        // (333.3, 240).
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
            // Cleared per frame, so after frames(n) the list holds only the last frame's strings.
            texts.clear();
            // Each frame draws through a Canvas subclass that records the string of every
            // drawText(String, float, float, Paint) call before drawing it.
            view.draw(new Canvas(frame) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(text);
                    super.drawText(text, x, y, paint);
                }
            });
        }
    }

    /** The colour drawn at (x, y) in design units by the last frame. */
    protected int pixel(float x, float y) {
        // The alpha byte is masked off so that colours compare as plain 0xRRGGBB; design
        // coordinates are truncated to whole pixels.
        return frame.getPixel((int) (x * sx()), (int) (y * sy())) & 0xffffff;
    }

    /** The ad banner stand-in beside the game view, once pending layout has run. */
    protected View banner() {
        shadowOf(Looper.getMainLooper()).idle();
        // The banner is the second child of the game view's parent.
        return ((ViewGroup) view.getParent()).getChildAt(1);
    }

    protected DrawActivity.GameView game() {
        // The view's private mGameView field holds the GameView whose state the tests read and
        // set.
        return (DrawActivity.GameView) field(view, "mGameView");
    }

    /** Play from the menu, through the spin and grow, to the court. */
    protected void play() {
        // (200, 160) is Play on the menu; 25 frames let the menu spin away and the court grow to
        // full size.
        tap(200, 160);
        frames(25);
    }

    /** Waits up to 3 s for the countdown, which runs on its own timer thread, to reach time. */
    protected void waitForTime(int time) throws InterruptedException {
        // Polls every 100 ms, 30 times at most, and returns without failing if the time is never
        // reached, so callers assert mTime afterwards.
        for (int i = 0; i < 30 && game().mTime != time; i++) {
            Thread.sleep(100);
        }
    }

    /** Lets the countdown tick once, so that the next tick is a second away, then runs it from 1 to 0. */
    protected void runOutTheClock() throws InterruptedException {
        waitForTime(game().mTime - 1);
        // From 60, for example, the helper waits for 59, forces 1, and the next tick then gives 0
        // about a second later rather than 59 seconds later.
        game().mTime = 1;
        waitForTime(0);
    }

    /** Aim at (x, y) with a frame drawn while pressed, then release. */
    protected void shoot(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The frame drawn while pressed is where the game shows the target and the arc; the
        // release then fires the shot.
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Whether the sound in GameView's field (mCleanWave, …) has been started. */
    protected boolean played(String wave) {
        MediaPlayer player = (MediaPlayer) field(game(), wave);
        // Only the STARTED state counts, so a player in any other state reads as not played.
        return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    /** Ends the round on the court and taps "time's up": the results screen and the name dialog. */
    protected AlertDialog timeUpAndResults() {
        // Zeroing mTime ends the round without waiting for the timer. The frame draws the
        // time's-up board, the tap at (120, 160) on it opens the results, and the latest dialog
        // shown is the name dialog.
        game().mTime = 0;
        frames(1);
        tap(120, 160);
        frames(1);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected void answer(AlertDialog dialog, String name, int button) {
        ((EditText) dialog.findViewById(R.id.player_name_edit)).setText(name);
        // performClick runs the button's listener, idling the main looper runs what it posted, and
        // two frames redraw the results with the outcome.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        frames(2);
    }

    /** One round from the menu, scoring score, saved under name, then back to the menu. */
    protected void round(String name, int score) {
        play();
        // The score is set directly instead of by shooting, so the saved row holds exactly this
        // score.
        game().mScore = score;
        answer(timeUpAndResults(), name, AlertDialog.BUTTON_POSITIVE);
        // (20, 20) is the back-to-menu button; 11 frames let the menu slide fully back in.
        tap(20, 20);
        frames(11);
    }

    /** The rows that the last frame listed, as "name score". */
    protected List<String> table() {
        List<String> rows = new ArrayList<>();
        // Rows follow the "Accuaracy" header in groups of four strings (name, shots, score,
        // accuracy), so a row takes entries i and i+2. With no header, indexOf gives -1, i starts
        // at 0 and the i > 0 test yields no rows, and a partial row at the end is dropped by i + 3
        // < size. With the header at 5 and Ann, 3, 4, 66.0% at 6–9, the result is "Ann 4".
        for (int i = texts.indexOf("Accuaracy") + 1; i > 0 && i + 3 < texts.size(); i += 4) {
            rows.add(texts.get(i) + " " + texts.get(i + 2));
        }
        return rows;
    }

    protected static Object field(Object owner, String name) {
        try {
            // Finds only fields declared on the owner's own class, not inherited ones; any
            // reflection failure becomes an AssertionError, so the test fails with the cause
            // attached.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
