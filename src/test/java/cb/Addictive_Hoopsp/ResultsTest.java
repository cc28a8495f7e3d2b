/*
 * Robolectric tests of the end of a round: the horn and the time's-up board, the results screen
 * with its name dialog, saving a round to the "play_score" preferences, the ranked high-score
 * table capped at four rows, and the sign-up alert that Play again raises. Rounds are mostly ended
 * by setting mTime to 0 instead of waiting out the clock, and the table is read back from the
 * strings that the last frame drew.
 */
package cb.Addictive_Hoopsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 5, 6, 7 and 10: time's up, the results, the high-score table and the sign-up gate. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends GameTestSupport {

    @Test
    public void timeUpPlaysTheHornAndOpensResultsWithTheNameDialogOnce() throws Exception {
        play();
        shoot(170, 10);
        frames(2);
        DrawActivity.GameView game = game();
        runOutTheClock();
        assertEquals(0, game.mTime);
        // The air horn plays when the countdown reaches zero.
        assertTrue(played("mAirhornWave"));
        frames(1);
        assertEquals(0xc03030, pixel(110, 110));          // time's up
        // Tapping the time's-up board at (120, 160) opens the name dialog, titled "NEW HIGHSCORE!"
        // even for this scoreless round.
        tap(120, 160);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("NEW HIGHSCORE!", shadowOf(dialog).getTitle().toString());
        frames(1);
        // By the next frame the game mode is 6, the results screen.
        assertEquals(6, GAME_PARAMETER.gnGameMode);
        assertEquals(0xf2efe0, pixel(120, 100));          // results background
        assertEquals(0x2ea043, pixel(155, 205));          // Play again
        dialog.dismiss();
        // After the dialog is dismissed, another tap at the same point leaves that dialog closed.
        tap(120, 160);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void okStoresTheRoundAndTheResultsListIt() {
        play();
        DrawActivity.GameView game = game();
        game.mScore = 4;
        // With 3 shots and 2 goals the accuracy is stored as 66: 2/3 as a percentage truncated to
        // a whole number, not rounded to 67.
        game.mShotCount = 3;
        game.mGoalCount = 2;
        answer(timeUpAndResults(), "Ann", AlertDialog.BUTTON_POSITIVE);
        SharedPreferences prefs = activity.getSharedPreferences("play_score", Context.MODE_PRIVATE);
        // After one save the row count is 1, and row 1's values sit under the keys with "1"
        // appended.
        assertEquals(1, prefs.getInt(GAME_PARAMETER.gnPlayer_Number_id, 0));
        assertEquals("Ann", prefs.getString(GAME_PARAMETER.gnName_id + "1", null));
        assertEquals(3, prefs.getInt(GAME_PARAMETER.gnShoot_id + "1", 0));
        assertEquals(4, prefs.getInt(GAME_PARAMETER.gnScore_id + "1", 0));
        assertEquals(66f, prefs.getFloat(GAME_PARAMETER.gnAccuracy_id + "1", 0), 0f);
        // The results list shows the new row right after the "Accuaracy" header, with shots before
        // score and the accuracy written as "66.0%".
        assertEquals(Arrays.asList("Ann", "3", "4", "66.0%"),
                texts.subList(texts.indexOf("Accuaracy") + 1, texts.size()));
    }

    @Test
    public void cancelStoresNothing() {
        play();
        game().mScore = 4;
        answer(timeUpAndResults(), "Ann", AlertDialog.BUTTON_NEGATIVE);
        // Cancel leaves the preferences file empty and the results list without rows.
        assertTrue(activity.getSharedPreferences("play_score", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(Arrays.asList(), table());
    }

    @Test
    public void scoresScreenListsTheStoredRows() {
        round("Ann", 4);
        // (200, 210) is Scores on the menu; 12 frames bring that screen in.
        tap(200, 210);
        frames(12);
        assertEquals(0xf2efe0, pixel(120, 100));
        assertEquals(Arrays.asList("Ann 4"), table());
    }

    @Test
    public void rowsAreRankedAndCappedAtFour() {
        round("A", 4);
        round("B", 6);      // first
        round("C", 2);      // appended at the end
        assertEquals(Arrays.asList("B 6", "A 4", "C 2"), tableOnScoresScreen());
        round("D", 3);      // beats only the last row
        // A higher score goes above lower ones and the lowest goes last, so D's 3 lands between A
        // 4 and C 2.
        assertEquals(Arrays.asList("B 6", "A 4", "D 3", "C 2"), tableOnScoresScreen());
        play();
        // With four rows stored, a higher fifth score enters first and pushes out the lowest row,
        // C 2; the results screen shows the capped list three frames after OK.
        game().mScore = 8;  // the fifth entry
        answer(timeUpAndResults(), "E", AlertDialog.BUTTON_POSITIVE);
        frames(3);
        assertEquals(Arrays.asList("E 8", "B 6", "A 4", "D 3"), table());
        tap(20, 20);
        frames(11);
        // The Scores screen, opened again, reads back the same four rows, so C 2 is not listed.
        assertEquals(Arrays.asList("E 8", "B 6", "A 4", "D 3"), tableOnScoresScreen());
    }

    private List<String> tableOnScoresScreen() {
        // Opens Scores from the menu, reads its rows, then goes back so that the next round()
        // starts from the menu.
        tap(200, 210);
        frames(12);
        List<String> rows = table();
        tap(20, 20);
        frames(11);
        return rows;
    }

    /** Play again on the results screen, then the sign-up alert's button; the activity it starts. */
    private Intent playAgainAndAnswerTheSignUpGate(int button) {
        play();
        answer(timeUpAndResults(), "Ann", AlertDialog.BUTTON_NEGATIVE);
        // Cancel saved nothing; Play again at (250, 250) sets mode 2 and resets the clock to 60
        // before the alert shows.
        tap(250, 250);
        assertEquals(2, GAME_PARAMETER.gnGameMode);
        assertEquals(GAME_MODE_CONSTANT.gnGameTime, game().mTime);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // The alert cannot be cancelled with Back, so one of its two buttons must be pressed.
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(button).performClick();
        // The button's listener runs once the main looper idles, and the intent it started is
        // returned for the caller to check.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void playAgainShowsTheSignUpGateAndSignUpOpensTheStandIn() {
        Intent next = playAgainAndAnswerTheSignUpGate(AlertDialog.BUTTON_POSITIVE);
        // Sign up starts the sign-up activity and finishes the game activity.
        assertEquals(PontiflexWebviewSDKDemoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitOnTheSignUpGateGoesBackToTheLauncher() {
        Intent next = playAgainAndAnswerTheSignUpGate(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Exit starts LoadingActivity and finishes the game; that launcher, built from the
        // returned intent, opens DrawActivity again.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
        assertEquals(DrawActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
