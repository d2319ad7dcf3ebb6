/*
 * Declares nine public static int fields, none final: four numbered ones from 0x7f1201be to
 * 0x7f1201c3, and five named ones consecutive from 0x7f121210 to 0x7f121214.
 */
package app.ui.fragment;

public abstract class ThemeRes {
    public static int themeRes1 = 0x7f1201be;
    public static int themeRes2 = 0x7f1201c0;
    public static int themeRes3 = 0x7f1201c2;
    public static int themeRes4 = 0x7f1201c3;
    public static int toolbarTitle = 0x7f121210;
    public static int toolbarSubtitle = 0x7f121211;
    public static int errorMessage = 0x7f121212;
    public static int roundTitle = 0x7f121213;
    public static int genericError = 0x7f121214;
}
