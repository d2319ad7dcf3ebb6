/*
 * Holds static int layout IDs: twelve lettered decimal fields and four named hex fields. None are
 * final, so a reassignment reaches every reader.
 */
package auth.ui;

public abstract class LayoutResources {
    public static int layoutA = 2131558485;
    public static int layoutB = 2131558486;
    public static int layoutC = 2131558488;
    public static int layoutD = 2131558489;
    public static int layoutE = 2131558490;
    public static int layoutF = 2131558492;
    public static int layoutG = 2131558497;
    public static int layoutH = 2131558498;
    public static int layoutI = 2131558506;
    public static int layoutJ = 2131558542;
    public static int layoutK = 2131558551;
    public static int layoutL = 2131558611;
    /**
     * The four named values are written in hex and are all larger than the lettered ones.
     */
    public static int fragmentEmail = 0x7f0d1800;
    public static int fragmentLogin = 0x7f0d1801;
    public static int fragmentContactPreferences = 0x7f0d1900;
    public static int editProfile = 0x7f0d1980;

    public LayoutResources() {
    }
}
