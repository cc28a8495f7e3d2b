/*
 * Checks the opening menu right after launch: the menu state, the colours of its background and
 * three buttons, the banner at the top right, and that drawing frames on the menu does not keep
 * starting threads.
 */
package cb.Addictive_Hoopsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestSupport {
    @Test
    public void launcherOpensTheMenuWithTheBannerTopRight() {
        frames(1);
        assertEquals(20, GAME_PARAMETER.gnGameState);
        assertEquals(0x1f3a7a, pixel(20, 100));   // menu background
        assertEquals(0x2e9d3a, pixel(170, 145));  // Play
        assertEquals(0x2a6fc9, pixel(170, 195));  // Scores
        assertEquals(0x8a3fb5, pixel(170, 245));  // Settings
        View banner = banner();
        assertEquals(0, banner.getTop());
        // A left edge past a quarter of the width and a right edge inside the view place the
        // banner at the top right.
        assertTrue(banner.getLeft() > view.getWidth() / 4 && banner.getRight() <= view.getWidth());
    }

    @Test
    public void menuFramesDoNotStartAThreadEach() {
        int threads = Thread.activeCount();
        frames(100);
        // One new thread per frame would add 100; a margin under 10 allows for unrelated threads.
        assertTrue(Thread.activeCount() - threads < 10);
    }
}
