/*
 * Holds static int view identifiers in two kinds: lettered series written in decimal (viewIdUpperA
 * to viewIdUpperZ, viewIdA to viewIdZ, viewIdA0 to viewIdN0) and named fields written in hex.
 * Nothing here computes anything; the class only carries the numbers. Every value in the file is
 * distinct. The fields are not final, so a reassignment anywhere is seen by every later reader.
 */
package auth.ui;

public abstract class IdResources {
    /**
     * viewIdUpperA through viewIdUpperZ ascend strictly in source order, in runs of consecutive
     * values with gaps between them, and all lie above viewIdZ.
     */
    public static int viewIdUpperA = 2131362235;
    public static int viewIdUpperB = 2131362236;
    public static int viewIdUpperC = 2131362341;
    public static int viewIdUpperD = 2131362342;
    public static int viewIdUpperE = 2131362343;
    public static int viewIdUpperF = 2131362344;
    public static int viewIdUpperG = 2131362345;
    public static int viewIdUpperH = 2131362346;
    public static int viewIdUpperI = 2131362347;
    public static int viewIdUpperJ = 2131362348;
    public static int viewIdUpperK = 2131362398;
    public static int viewIdUpperL = 2131362399;
    public static int viewIdUpperM = 2131362400;
    public static int viewIdUpperN = 2131362401;
    public static int viewIdUpperO = 2131362412;
    public static int viewIdUpperP = 2131362413;
    public static int viewIdUpperQ = 2131362793;
    public static int viewIdUpperR = 2131362846;
    public static int viewIdUpperS = 2131362847;
    public static int viewIdUpperT = 2131362848;
    public static int viewIdUpperU = 2131362850;
    public static int viewIdUpperV = 2131362852;
    public static int viewIdUpperW = 2131362853;
    public static int viewIdUpperX = 2131362855;
    public static int viewIdUpperY = 2131362857;
    public static int viewIdUpperZ = 2131362858;
    /**
     * Two series are interleaved from here: viewIdA to viewIdZ and viewIdA0 to viewIdN0 each
     * ascend on their own. The second series stops at N0, and each of its values exceeds every
     * viewIdUpper value.
     */
    public static int viewIdA = 2131361872;
    public static int viewIdA0 = 2131362859;
    public static int viewIdB = 2131361895;
    public static int viewIdB0 = 2131362861;
    public static int viewIdC = 2131362050;
    public static int viewIdC0 = 2131362950;
    public static int viewIdD = 2131362053;
    public static int viewIdD0 = 2131362951;
    public static int viewIdE = 2131362054;
    public static int viewIdE0 = 2131362952;
    public static int viewIdF = 2131362055;
    public static int viewIdF0 = 2131362953;
    public static int viewIdG = 2131362056;
    public static int viewIdG0 = 2131362954;
    public static int viewIdH = 2131362057;
    public static int viewIdH0 = 2131362955;
    public static int viewIdI = 2131362079;
    public static int viewIdI0 = 2131362957;
    public static int viewIdJ = 2131362080;
    public static int viewIdJ0 = 2131362959;
    public static int viewIdK = 2131362112;
    public static int viewIdK0 = 2131362961;
    public static int viewIdL = 2131362113;
    public static int viewIdL0 = 2131362963;
    public static int viewIdM = 2131362114;
    public static int viewIdM0 = 2131362969;
    public static int viewIdN = 2131362115;
    public static int viewIdN0 = 2131362970;
    public static int viewIdO = 2131362116;
    public static int viewIdP = 2131362132;
    public static int viewIdQ = 2131362133;
    public static int viewIdR = 2131362134;
    public static int viewIdS = 2131362135;
    public static int viewIdT = 2131362136;
    public static int viewIdU = 2131362137;
    public static int viewIdV = 2131362138;
    public static int viewIdW = 2131362139;
    public static int viewIdX = 2131362140;
    public static int viewIdY = 2131362141;
    public static int viewIdZ = 2131362232;
    /**
     * Each named hex value is larger than the largest decimal value above, so the two kinds cannot
     * collide. emailText to backButton are nine consecutive values.
     */
    public static int emailText = 0x7f0a1800;
    public static int confirmButton = 0x7f0a1801;
    public static int emailInput = 0x7f0a1802;
    public static int emailInputLayout = 0x7f0a1803;
    public static int passwordInput = 0x7f0a1804;
    public static int passwordInputLayout = 0x7f0a1805;
    public static int signInButton = 0x7f0a1806;
    public static int forgotPasswordButton = 0x7f0a1807;
    public static int backButton = 0x7f0a1808;
    /**
     * approveButton to descriptionTextView are five consecutive values, one step apart.
     */
    public static int approveButton = 0x7f0a1900;
    public static int declineButton = 0x7f0a1901;
    public static int linkTextView = 0x7f0a1902;
    public static int profileIcon = 0x7f0a1903;
    public static int descriptionTextView = 0x7f0a1904;
    /**
     * These three inputs are out of ascending order and sit below the other hex runs; Java reads
     * each field by name, so the order has no effect.
     */
    public static int screenNameInput = 0x7f0a0ce7;
    public static int firstNameInput = 0x7f0a0cd6;
    public static int lastNameInput = 0x7f0a0cdc;
    /**
     * addressForm to saveButton are nine consecutive values, each one above the last.
     */
    public static int addressForm = 0x7f0a1980;
    public static int firstNameLayout = 0x7f0a1981;
    public static int lastNameLayout = 0x7f0a1982;
    public static int dobInput = 0x7f0a1983;
    public static int genderInput = 0x7f0a1984;
    public static int profileAvatarImage = 0x7f0a1985;
    public static int profileAvatarContainer = 0x7f0a1986;
    public static int logoutButton = 0x7f0a1987;
    public static int saveButton = 0x7f0a1988;

    public IdResources() {
    }
}
