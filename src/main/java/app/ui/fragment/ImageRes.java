/*
 * Declares fifteen public static int fields, none final, listed in string order. imageRes1 to
 * imageRes9 lie between 0x7f080159 and 0x7f080162, and 0x7f08015a is skipped between 1 and 2.
 * imageRes10 to imageRes15 are consecutive from 0x7f0802c2.
 */
package app.ui.fragment;

public abstract class ImageRes {
    public static int imageRes1 = 0x7f080159;
    public static int imageRes10 = 0x7f0802c2;
    public static int imageRes11 = 0x7f0802c3;
    public static int imageRes12 = 0x7f0802c4;
    public static int imageRes13 = 0x7f0802c5;
    public static int imageRes14 = 0x7f0802c6;
    public static int imageRes15 = 0x7f0802c7;
    public static int imageRes2 = 0x7f08015b;
    public static int imageRes3 = 0x7f08015c;
    public static int imageRes4 = 0x7f08015d;
    public static int imageRes5 = 0x7f08015e;
    public static int imageRes6 = 0x7f08015f;
    public static int imageRes7 = 0x7f080160;
    public static int imageRes8 = 0x7f080161;
    public static int imageRes9 = 0x7f080162;
}
