/*
 * Holds int values in non-final public static fields; each field stores a number, not text, and is
 * read at run time rather than inlined. Fields are declared by name, not by value. By value, the
 * letter series run lower-case, upper-case, lower-case with suffix 0, then upper-case with suffix
 * 0, and within each series the value rises with the letter. The named fields after them fall into
 * three runs of consecutive values.
 */
package app.flow;

public abstract class StringIds {

    /**
     * Plain and 0-suffixed fields with the same letter are declared side by side but belong to
     * different series, so their values are not adjacent; stringA's value follows stringLowerZ's
     * directly.
     */
    public static int stringA = 2131887143;

    public static int stringA0 = 2131887285;

    public static int stringB = 2131887144;

    public static int stringB0 = 2131887286;

    public static int stringC = 2131887145;

    public static int stringC0 = 2131887287;

    public static int stringD = 2131887146;

    public static int stringD0 = 2131887288;

    public static int stringE = 2131887147;

    public static int stringE0 = 2131887290;

    public static int stringF = 2131887150;

    public static int stringF0 = 2131887291;

    public static int stringG = 2131887153;

    public static int stringG0 = 2131887292;

    public static int stringH = 2131887154;

    public static int stringH0 = 2131887293;

    public static int stringI = 2131887155;

    public static int stringI0 = 2131887298;

    public static int stringJ = 2131887156;

    public static int stringJ0 = 2131887301;

    public static int stringK = 2131887159;

    public static int stringK0 = 2131887309;

    public static int stringL = 2131887160;

    public static int stringL0 = 2131887310;

    /**
     * From stringM on, upper-case letters have no 0-suffixed partner; that series stops at
     * stringL0.
     */
    public static int stringM = 2131887161;

    public static int stringN = 2131887162;

    public static int stringO = 2131887163;

    public static int stringP = 2131887165;

    public static int stringQ = 2131887166;

    public static int stringR = 2131887167;

    public static int stringS = 2131887168;

    public static int stringT = 2131887169;

    public static int stringU = 2131887170;

    public static int stringV = 2131887171;

    public static int stringW = 2131887199;

    public static int stringX = 2131887201;

    public static int stringY = 2131887206;

    public static int stringZ = 2131887214;

    /**
     * The lower-case series holds the lowest values in the class and pairs every letter with a
     * 0-suffixed field, through stringLowerZ0.
     */
    public static int stringLowerA = 2131886115;

    /**
     * stringLowerA0 begins the lower-case 0 series, whose values lie above stringZ's; stringA0's
     * value in turn follows stringLowerZ0's directly.
     */
    public static int stringLowerA0 = 2131887228;

    public static int stringLowerB = 2131886131;

    public static int stringLowerB0 = 2131887229;

    public static int stringLowerC = 2131886454;

    public static int stringLowerC0 = 2131887244;

    public static int stringLowerD = 2131886568;

    public static int stringLowerD0 = 2131887245;

    public static int stringLowerE = 2131886569;

    public static int stringLowerE0 = 2131887248;

    public static int stringLowerF = 2131886570;

    public static int stringLowerF0 = 2131887249;

    public static int stringLowerG = 2131886571;

    public static int stringLowerG0 = 2131887252;

    public static int stringLowerH = 2131886572;

    public static int stringLowerH0 = 2131887257;

    public static int stringLowerI = 2131886573;

    public static int stringLowerI0 = 2131887258;

    public static int stringLowerJ = 2131886574;

    public static int stringLowerJ0 = 2131887259;

    public static int stringLowerK = 2131886791;

    public static int stringLowerK0 = 2131887260;

    public static int stringLowerL = 2131887075;

    public static int stringLowerL0 = 2131887261;

    public static int stringLowerM = 2131887086;

    public static int stringLowerM0 = 2131887262;

    public static int stringLowerN = 2131887118;

    public static int stringLowerN0 = 2131887263;

    public static int stringLowerO = 2131887120;

    public static int stringLowerO0 = 2131887266;

    public static int stringLowerP = 2131887125;

    public static int stringLowerP0 = 2131887267;

    public static int stringLowerQ = 2131887126;

    public static int stringLowerQ0 = 2131887270;

    public static int stringLowerR = 2131887127;

    public static int stringLowerR0 = 2131887274;

    public static int stringLowerS = 2131887129;

    public static int stringLowerS0 = 2131887275;

    public static int stringLowerT = 2131887131;

    public static int stringLowerT0 = 2131887276;

    public static int stringLowerU = 2131887132;

    public static int stringLowerU0 = 2131887278;

    public static int stringLowerV = 2131887133;

    public static int stringLowerV0 = 2131887279;

    public static int stringLowerW = 2131887134;

    public static int stringLowerW0 = 2131887280;

    public static int stringLowerX = 2131887135;

    public static int stringLowerX0 = 2131887281;

    public static int stringLowerY = 2131887136;

    public static int stringLowerY0 = 2131887283;

    public static int stringLowerZ = 2131887142;

    public static int stringLowerZ0 = 2131887284;

    /**
     * The seven fields from seasonRange to answerNo take consecutive values in declaration order.
     */
    public static int seasonRange = 2131893760;

    public static int loyaltyPointsFormat = 2131893761;

    public static int memberIdLabel = 2131893762;

    public static int ticketIdLabel = 2131893763;

    public static int questionNumber = 2131893764;

    public static int answerYes = 2131893765;

    public static int answerNo = 2131893766;

    /**
     * A second run starts here and gives one value per field, in declaration order, through
     * remove_account_title; only ok falls outside it.
     */
    public static int activationConflictMessage = 2131893888;

    public static int activationConflictTitle = 2131893889;

    public static int activationErrorMessage = 2131893890;

    public static int activationErrorTitle = 2131893891;

    public static int addToCalendarChooserTitle = 2131893892;

    public static int appName = 2131893893;

    public static int barcodeActivatableMessage = 2131893894;

    public static int barcodeHiddenMessage = 2131893895;

    public static int barcodeHiddenTitle = 2131893896;

    public static int barcodePendingMessage = 2131893897;

    public static int barcodePendingTitle = 2131893898;

    public static int barcodeStolenMessage = 2131893899;

    public static int barcodeStolenTitle = 2131893900;

    public static int callChooserTitle = 2131893901;

    public static int emailChooserTitle = 2131893902;

    public static int feedbackEmailBody = 2131893903;

    public static int feedbackEmailCc = 2131893904;

    public static int feedbackEmailSubject = 2131893905;

    public static int feedbackEmailTo = 2131893906;

    public static int forwardCodeSubject = 2131893907;

    /**
     * ViewIds declares a field with this same name but a different value, so qualify it with the
     * class name when both are imported statically.
     */
    public static int forwardCodeText = 2131893908;

    public static int nfcDialogMessage = 2131893909;

    public static int nfcDialogSettings = 2131893910;

    public static int nfcDialogTitle = 2131893911;

    public static int nfcPassError = 2131893912;

    public static int seasonTicketTitle = 2131893913;

    public static int seasonTicketYears = 2131893914;

    public static int shareChooserTitle = 2131893915;

    public static int ticketCancelledMessage = 2131893916;

    public static int ticketCancelledTitle = 2131893917;

    public static int ticketDateTimeFormat = 2131893918;

    public static int ticketErrorMessage = 2131893919;

    public static int ticketErrorTitle = 2131893920;

    public static int ticketExpiredMessage = 2131893921;

    public static int ticketExpiredTitle = 2131893922;

    public static int ticketPositionFormat = 2131893923;

    /**
     * snake_case and camelCase names share the same run, so the naming style gives no hint about
     * the value.
     */
    public static int tickets_wallet_default_title = 2131893924;

    public static int transferFailed = 2131893925;

    public static int waiverInvalidButton = 2131893926;

    public static int waiverInvalidMessage = 2131893927;

    public static int waiverRequiredButton = 2131893928;

    public static int waiverRequiredMessage = 2131893929;

    public static int account_update_error = 2131893930;

    public static int assign_alias_message = 2131893931;

    public static int assign_alias_title = 2131893932;

    public static int cancel = 2131893933;

    public static int codeErrorMessage = 2131893934;

    public static int default_alias = 2131893935;

    public static int info_dialog_message = 2131893936;

    public static int info_dialog_title = 2131893937;

    public static int linked = 2131893938;

    public static int not_linked = 2131893939;

    /**
     * ok's value is far below its neighbours', and redeemButtonText takes the value right after
     * not_linked's, so the run continues without a hole.
     */
    public static int ok = 2131889298;

    public static int redeemButtonText = 2131893940;

    public static int remove_account_message = 2131893941;

    public static int remove_account_title = 2131893942;

    /**
     * The third run, five consecutive values from membershipsErrorTitle to membershipsTabTitle,
     * starts above the second run with a gap.
     */
    public static int membershipsErrorTitle = 2131893952;

    public static int membershipsErrorMessage = 2131893953;

    public static int membershipsErrorRetry = 2131893954;

    public static int ticketsTabTitle = 2131893955;

    public static int membershipsTabTitle = 2131893956;

}
