/*
 * Holds static int string IDs: twenty-seven lettered fields, four gender-picker fields and eleven
 * named message fields written in hex. The fields are not final, so a reassignment anywhere
 * changes the value for every later reader.
 */
package auth.ui;

public abstract class StringResources {
    /**
     * stringUpperA is declared first but holds the largest lettered value; stringA to stringZ
     * ascend in source order.
     */
    public static int stringUpperA = 2131886522;
    public static int stringA = 2131886358;
    public static int stringB = 2131886370;
    public static int stringC = 2131886371;
    public static int stringD = 2131886373;
    public static int stringE = 2131886374;
    public static int stringF = 2131886382;
    public static int stringG = 2131886384;
    public static int stringH = 2131886393;
    public static int stringI = 2131886395;
    public static int stringJ = 2131886396;
    public static int stringK = 2131886399;
    public static int stringL = 2131886401;
    public static int stringM = 2131886403;
    public static int stringN = 2131886404;
    public static int stringO = 2131886405;
    public static int stringP = 2131886407;
    public static int stringQ = 2131886415;
    public static int stringR = 2131886418;
    public static int stringS = 2131886420;
    public static int stringT = 2131886422;
    public static int stringU = 2131886423;
    public static int stringV = 2131886427;
    public static int stringW = 2131886429;
    public static int stringX = 2131886432;
    public static int stringY = 2131886435;
    public static int stringZ = 2131886454;
    /**
     * The four gender values are consecutive, each one above the last.
     */
    public static int genderPickerTitle = 2131889409;
    public static int genderMale = 2131889410;
    public static int genderFemale = 2131889411;
    public static int genderUnspecified = 2131889412;

    /**
     * Written in hex, these values exceed every decimal value above. They form three consecutive
     * runs: emailErrorMessage to signInErrorMessage, the two contactTerms parts, and countryError
     * to imageUploadError.
     */
    public static int emailErrorMessage = 0x7f121800;
    public static int passwordErrorMessage = 0x7f121801;
    public static int signInErrorMessage = 0x7f121802;
    public static int contactTermsPart1 = 0x7f121900;
    public static int contactTermsPart2 = 0x7f121901;
    public static int countryError = 0x7f121980;
    public static int firstNameError = 0x7f121981;
    public static int lastNameError = 0x7f121982;
    public static int profileSaved = 0x7f121983;
    public static int genericError = 0x7f121984;
    public static int imageUploadError = 0x7f121985;
    public StringResources() {
    }
}
