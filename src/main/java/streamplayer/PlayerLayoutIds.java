/*
 * Holds one public static int value named as a layout id; it is not final, so any code may
 * reassign it.
 */
package streamplayer;

public abstract class PlayerLayoutIds {
    public static int layoutMain = 2131558438;

    public PlayerLayoutIds() {
    }
}
