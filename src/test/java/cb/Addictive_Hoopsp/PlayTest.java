/*
 * Robolectric tests of a round on the court: starting play from the menu, aiming and shooting with
 * touches, the ball flying frame by frame until it scores or misses, the countdown, and going back
 * to the menu. They check the screen through sampled pixel colours and recorded texts, and they
 * check game state through GameView fields that are read or overwritten directly, including the
 * private ball list and start point read by reflection.
 */
package cb.Addictive_Hoopsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2, 3, 4 and 9: play, aim and shoot, ball flight and scoring, back to menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameTestSupport {

    private List<?> balls() {
        // m_aryBallObj is a private GameView list; its size is the number of balls in play.
        return (List<?>) field(game(), "m_aryBallObj");
    }

    /** Draws frames until the score changes, at most n. */
    private void framesUntilScore(int n) {
        int before = game().mScore;
        // Stops on the first frame where mScore differs from its starting value; if nothing scores
        // within n frames, it just returns.
        for (int i = 0; i < n && game().mScore == before; i++) {
            frames(1);
        }
    }

    @Test
    public void playSpinsTheMenuAwayAndGrowsTheCourt() {
        tap(200, 160);
        // After 5 frames the menu is still spinning away over black, and 20 more frames finish the
        // court.
        frames(5);
        assertEquals(0x000000, pixel(2, 2));              // black behind the spinning menu
        frames(20);
        assertEquals(0xc8843c, pixel(200, 280));          // court
        assertEquals(0xe03c1e, pixel(60, 127));           // basket
        assertEquals(0x202020, pixel(303, 42));           // time board
        assertEquals(0x202020, pixel(383, 42));           // score board
        assertEquals(0xc03030, pixel(7, 7));              // back to menu
        // The court frame draws exactly two texts, in order: the time left, which is 60 at the
        // start, and the score.
        assertEquals(Arrays.asList(String.valueOf(GAME_MODE_CONSTANT.gnGameTime), "0"), texts);
        // On the court the banner sits at the left edge in the lower half, unlike its top-right
        // place on the menu.
        View banner = banner();
        assertEquals(0, banner.getLeft());
        assertTrue(banner.getTop() > view.getHeight() / 2);
    }

    @Test
    public void aimShowsTargetAndArcAndReleaseShootsAndStartsTheCountdown() throws Exception {
        play();
        // An immutable copy of the court before aiming; the pixels that differ after the press
        // form the arc.
        Bitmap court = frame.copy(Bitmap.Config.ARGB_8888, false);
        touch(MotionEvent.ACTION_DOWN, 100, 120);
        frames(1);
        assertEquals(0xe02020, pixel(96, 117));           // target
        int changed = 0;
        // These bounds are raw bitmap columns 110–239 over the full height, not design units.
        for (int x = 110; x < 240; x++) {
            for (int y = 0; y < frame.getHeight(); y++) {
                if (frame.getPixel(x, y) != court.getPixel(x, y)) changed++;
            }
        }
        assertTrue("arc pixels: " + changed, changed > 100);
        touch(MotionEvent.ACTION_UP, 100, 120);
        frames(1);
        assertEquals(1, balls().size());
        assertEquals(1, game().mShotCount);
        PointF start = (PointF) field(game(), "mPtrand");
        // The shot must not start at the fixed design point (250, 120); mPtrand is the random
        // start point, compared in whole pixels.
        assertFalse(start.x == (int) (250 * sx()) && start.y == (int) (120 * sy()));
        // The countdown starts at the release but has not ticked yet; within 3 s of the next frame
        // it drops to 59.
        assertEquals(GAME_MODE_CONSTANT.gnGameTime, game().mTime);
        frames(1);
        waitForTime(GAME_MODE_CONSTANT.gnGameTime - 1);
        assertEquals(GAME_MODE_CONSTANT.gnGameTime - 1, game().mTime);
    }

    @Test
    public void basketScoresTwoWithPopUpsOnTheBoardsAndBallsExpire() {
        play();
        shoot(100, 120);
        // Up to 240 frames give the ball time to reach the basket.
        framesUntilScore(240);
        assertEquals(2, game().mScore);
        assertEquals(1, game().mGoalCount);
        assertEquals(0xffd700, pixel(150, 25));           // x2
        assertEquals(0x50a0ff, pixel(118, 146));          // wow
        assertTrue(played("mCleanWave"));
        frames(1);
        // Entry 1 of texts is the score board, which now reads 2.
        assertEquals("2", texts.get(1));
        // Moving the clock 12 seconds on (60 to 48) and drawing one frame empties the ball list.
        game().mTime = GAME_MODE_CONSTANT.gnGameTime - 12;
        frames(1);
        assertEquals(0, balls().size());
    }

    @Test
    public void missScoresNothingAndAShotFromRightOf340ScoresThree() {
        play();
        // A shot aimed at (170, 10) misses, and 240 frames let it fall away without scoring.
        shoot(170, 10);
        frames(240);
        assertEquals(0, game().mScore);
        game().mrndDx = 0.9;                               // next start at x 420
        game().mrndDy = 0.5;
        // This frame picks up the new start point, right of 340 design units, which makes a basket
        // worth three.
        frames(1);
        shoot(100, 120);
        framesUntilScore(240);
        assertEquals(3, game().mScore);
        assertEquals(0xff8c00, pixel(150, 25));           // x3
        assertTrue(played("mYehaaWave"));
        // Only the three-point sound plays; the two-point sound does not.
        assertFalse(played("mCleanWave"));
    }

    @Test
    public void countdownStartsAtTheFirstShotAndStopsAtZero() throws Exception {
        play();
        // Waiting over a second before any shot leaves mTime at 60, because the clock only starts
        // with the first shot.
        Thread.sleep(1100);
        frames(1);
        assertEquals(GAME_MODE_CONSTANT.gnGameTime, game().mTime);
        shoot(170, 10);
        frames(2);
        runOutTheClock();
        // Another second passes after 0 with no further tick, and by the next frame mTimerTask is
        // null.
        Thread.sleep(1100);
        assertEquals(0, game().mTime);
        frames(1);
        assertEquals(null, field(game(), "mTimerTask"));
    }

    @Test
    public void backToMenuResetsTheRoundAndMovesTheBannerBack() {
        play();
        shoot(100, 120);
        framesUntilScore(240);
        int bannerTop = banner().getTop();
        // Back to menu resets the state at once, before any frame is drawn: state 20, mode 0,
        // score 0, a full clock and no balls.
        tap(20, 20);
        assertEquals(20, GAME_PARAMETER.gnGameState);
        assertEquals(0, GAME_PARAMETER.gnGameMode);
        assertEquals(0, game().mScore);
        assertEquals(GAME_MODE_CONSTANT.gnGameTime, game().mTime);
        assertEquals(0, balls().size());
        // The banner returns to the top; it was lower on the court, and it now sits away from the
        // left edge.
        assertEquals(0, banner().getTop());
        assertTrue(bannerTop > 0 && banner().getLeft() > 0);
        frames(3);                                        // the menu slides in from the right
        assertEquals(0x1f3a7a, pixel(470, 280));
        assertTrue(pixel(300, 280) != 0x1f3a7a);
        // 11 more frames finish the slide, and Play shows in its place.
        frames(11);
        assertEquals(0x2e9d3a, pixel(170, 145));          // Play
    }
}
