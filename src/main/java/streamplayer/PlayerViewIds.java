/*
 * Holds two public static int values named as view ids; neither is final, so any code may reassign
 * them.
 */
package streamplayer;

public abstract class PlayerViewIds {
    public static int viewFirst = 2131362597;
    public static int viewSecond = 2131362828;

    public PlayerViewIds() {
    }
}
