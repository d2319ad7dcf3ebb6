/*
 * Holds public static int fields, none of them final, so any read elsewhere gets whatever was last
 * assigned. The class is abstract and its fields are reached by class name.
 */
package app.resources;

public abstract class ColorResources {
    public static int colorRes1 = 2131099725;
    public static int colorRes2 = 2131099753;
    public static int colorRes3 = 2131099754;
    public static int colorRes4 = 2131099755;
    public static int colorRes5 = 2131099756;
    public static int colorRes6 = 2131100421;
    public static int colorRes7 = 2131100422;
    public static int colorRes8 = 2131100425;
    public static int colorRes9 = 2131100427;
    public static int colorRes10 = 2131100430;
    public static int colorRes11 = 2131100480;
    public static int headerColor = 2131102784;
    public static int liveScoreBackground = 2131102785;
    public static int favouriteRowBackground = 2131102786;
    public static int rowBackground = 2131102787;
    /**
     * From here on the values are written in hexadecimal. The notation changes only how the
     * literal reads, not how the field is stored or used.
     */
    public static int selectedFilterText = 0x7f060f00;
    public static int filterHighlight = 0x7f060f01;
    public static int transparent = 0x7f061a40;
    public static int colorPrimaryLight = 0x7f061a41;
    public static int accent = 0x7f061a42;
    public static int onAccent = 0x7f061a43;
    public static int finals_news_primary = 0x7f061d40;
    public static int finals_news_secondary = 0x7f061d41;
}
