/*
 * Declares two public static int fields, 0x7f0600d3 and 0x7f060340, and neither is final.
 */
package app.ui.fragment;

public abstract class DimenRes {
    public static int dimenValue1 = 0x7f0600d3;
    public static int dimenValue2 = 0x7f060340;
}
