/*
 * Holds three public static int values named as string ids; none is final, so any code may
 * reassign them.
 */
package streamplayer;

public abstract class PlayerStringIds {
    public static int textFirst = 2131887095;
    public static int textSecond = 2131887096;
    public static int textThird = 2131887097;

    public PlayerStringIds() {
    }
}
