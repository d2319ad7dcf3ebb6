/*
 * Holds three public static int values named as drawable ids; none is final, so any code may
 * reassign them.
 */
package streamplayer;

public abstract class PlayerDrawableIds {
    public static int iconFirst = 2131231570;
    public static int iconSecond = 2131231571;
    public static int iconThird = 2131231573;

    public PlayerDrawableIds() {
    }
}
