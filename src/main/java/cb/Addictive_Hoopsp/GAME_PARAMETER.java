/*
 * Static fields that the views read and write to pass menu, game, dialog and option state between
 * them; being statics, they outlive any one activity in the process.
 */
package cb.Addictive_Hoopsp;

/**
 * Game state shared by the views, and the SharedPreferences keys of the high-score rows.
 * States: 20 menu, 21 game screens, 22 settings after a toggle. Modes: 0 none, 1 back to menu,
 * 2 play, 3 play again, 4 scores, 5 settings, 6 results. gnPlayerIncreaseMode: 0 nothing to save,
 * 1 the name dialog's OK was pressed, 2 the round is saved.
 */
public class GAME_PARAMETER {
    public static int gnGameState = 20;
    public static int gnGameMode = 0;
    public static int gnMenuMode = 0;
    public static int gnDialogMode = 1;
    public static int gnPlayerIncreaseMode = 0;
    public static int gnPlayer_Number = 0;

    // The row being saved, or the last row loaded.
    public static String gnName;
    public static int gnShoot;
    public static int gnScore;
    public static float gnAccuracy;

    /**
     * 1 means on and 0 off; the settings toggles flip these.
     */
    public static int gnSound_OptionMode = 1;
    public static int gnVibration_OptionMode = 1;

    /**
     * Each row key gets the row's number appended ("name1", "score1" for the first row), while
     * player_number holds how many rows there are.
     */
    public static final String gnPlayer_Number_id = "player_number";
    public static final String gnName_id = "name";
    public static final String gnShoot_id = "shoot";
    public static final String gnScore_id = "score";
    public static final String gnAccuracy_id = "accuracy";
}
