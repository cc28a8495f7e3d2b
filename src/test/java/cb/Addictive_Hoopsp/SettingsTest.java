/*
 * Robolectric tests of the settings screen's sound and vibration toggles and of the game's sound
 * effects. The toggles flip the shared option flags and their button colours only on that screen,
 * and with sound off none of the six effect players is ever started.
 */
package cb.Addictive_Hoopsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8, settings, and job 11, sounds. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends GameTestSupport {
    private static final String[] WAVES = {"mAirhornWave", "mCanastaWave", "mCleanWave", "mPipWave", "mTableroWave", "mYehaaWave"};

    private void settings() {
        // (200, 260) is Settings on the menu; 12 frames bring the screen in.
        tap(200, 260);
        frames(12);
    }

    @Test
    public void togglesFlipSoundAndVibration() {
        settings();
        assertEquals(0x2f6b45, pixel(20, 300));           // settings background
        assertEquals(0x2ea043, pixel(255, 45));           // sound ON
        assertEquals(0x2ea043, pixel(255, 175));          // vibration ON
        // (340, 100) toggles sound and (340, 230) toggles vibration; each tap flips the flag
        // between 1 and 0, and the next frame redraws its button green for on or red for off.
        tap(340, 100);
        frames(1);
        assertEquals(0, GAME_PARAMETER.gnSound_OptionMode);
        assertEquals(0xb02a2a, pixel(255, 45));           // sound OFF
        tap(340, 230);
        frames(1);
        assertEquals(0, GAME_PARAMETER.gnVibration_OptionMode);
        assertEquals(0xb02a2a, pixel(255, 175));          // vibration OFF
        tap(340, 100);
        frames(1);
        assertEquals(1, GAME_PARAMETER.gnSound_OptionMode);
        assertEquals(0x2ea043, pixel(255, 45));
    }

    @Test
    public void togglesFlipOnlyOnTheSettingsScreen() {
        play();
        // The same points on the court flip nothing.
        tap(340, 100);
        tap(340, 230);
        assertEquals(1, GAME_PARAMETER.gnSound_OptionMode);
        assertEquals(1, GAME_PARAMETER.gnVibration_OptionMode);
    }

    @Test
    public void rimBoardFloorAndBasketSoundsPlay() {
        play();
        // A shot at (90, 120) strikes the rim, the board and the floor and still scores 2, so all
        // four effect sounds play.
        shoot(90, 120);
        frames(240);
        assertEquals(2, game().mScore);
        assertTrue(played("mCanastaWave"));
        assertTrue(played("mPipWave"));
        assertTrue(played("mTableroWave"));
        assertTrue(played("mCleanWave"));
    }

    @Test
    public void withSoundOffNoEffectPlays() throws Exception {
        settings();
        tap(340, 100);
        // With sound switched off, the player goes back to the menu; the flag stays 0 through the
        // round because it is a static the game reads.
        tap(20, 20);
        frames(11);
        play();
        shoot(90, 120);
        frames(240);
        assertEquals(2, game().mScore);
        runOutTheClock();
        assertEquals(0, game().mTime);
        for (String wave : WAVES) {
            assertFalse(wave, played(wave));
        }
    }
}
