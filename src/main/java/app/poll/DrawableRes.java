/*
 * Declares seven public static int fields with consecutive hex values from 0x7f0800aa to
 * 0x7f0800b0 in declaration order; none is final, so any caller can reassign them.
 */
package app.poll;

public abstract class DrawableRes {
    public static int drawableIcon1 = 0x7f0800aa;
    public static int drawableIcon2 = 0x7f0800ab;
    public static int drawableIcon3 = 0x7f0800ac;
    public static int drawableIcon4 = 0x7f0800ad;
    public static int drawableIcon5 = 0x7f0800ae;
    public static int drawableIcon6 = 0x7f0800af;
    public static int drawableIcon7 = 0x7f0800b0;
}
