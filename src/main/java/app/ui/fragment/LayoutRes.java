/*
 * Declares seven public static int fields, none final: five numbered ones in rising order, and two
 * named ones at 0x7f0d1200 and 0x7f0d1201.
 */
package app.ui.fragment;

public abstract class LayoutRes {
    public static int layoutRes1 = 0x7f0d007a;
    public static int layoutRes2 = 0x7f0d007b;
    public static int layoutRes3 = 0x7f0d0085;
    public static int layoutRes4 = 0x7f0d00e2;
    public static int layoutRes5 = 0x7f0d00e3;
    public static int fragmentLeaderboard = 0x7f0d1200;
    public static int leaderboard_multi = 0x7f0d1201;
}
