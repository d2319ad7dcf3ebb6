/*
 * Holds six lettered static int IDs; the fields are not final, so one reassignment changes the
 * value for every reader.
 */
package auth.ui;

public abstract class ColorResources {
    public static int colorA = 2131099807;
    public static int colorB = 2131099810;
    public static int colorC = 2131099812;
    public static int colorD = 2131099814;
    public static int colorE = 2131099815;
    public static int colorF = 2131099817;

    public ColorResources() {
    }
}
