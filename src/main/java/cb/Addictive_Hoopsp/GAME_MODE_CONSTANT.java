/*
 * Holds the round length that the countdown starts from.
 */
package cb.Addictive_Hoopsp;

public class GAME_MODE_CONSTANT {
    /** A round's length in seconds. */
    public static final int gnGameTime = 60;
}
