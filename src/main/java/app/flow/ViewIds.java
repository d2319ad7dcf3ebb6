/*
 * Holds int values in non-final public static fields, each read at run time rather than inlined.
 * By value, the letter series run lower, upper, lower 0, upper 0, lower 1, upper 1; each series
 * starts above the last, and within each one the value rises with the letter. The named fields
 * after them share one run of consecutive values, apart from email_text and one skipped value
 * before membershipsMenuAction.
 */
package app.flow;

public abstract class ViewIds {

    /**
     * Upper-case letters A to H have three fields each, plain, 0 and 1, declared together but
     * drawn from three separate series, so their values are far apart.
     */
    public static int viewA = 2131362479;

    /**
     * viewA0 starts the upper-case 0 series, just after viewLowerZ0's value.
     */
    public static int viewA0 = 2131363191;

    /**
     * viewA1 starts the upper-case 1 series, whose values lie above every lower-case 1 value.
     */
    public static int viewA1 = 2131363259;

    public static int viewB = 2131362480;

    public static int viewB0 = 2131363192;

    public static int viewB1 = 2131363260;

    public static int viewC = 2131362716;

    public static int viewC0 = 2131363193;

    public static int viewC1 = 2131363262;

    public static int viewD = 2131362773;

    public static int viewD0 = 2131363194;

    public static int viewD1 = 2131363267;

    public static int viewE = 2131362830;

    public static int viewE0 = 2131363195;

    public static int viewE1 = 2131363284;

    public static int viewF = 2131362831;

    public static int viewF0 = 2131363196;

    public static int viewF1 = 2131363304;

    public static int viewG = 2131362833;

    public static int viewG0 = 2131363197;

    public static int viewG1 = 2131363311;

    public static int viewH = 2131362845;

    public static int viewH0 = 2131363198;

    public static int viewH1 = 2131363319;

    public static int viewI = 2131362871;

    public static int viewI0 = 2131363199;

    /**
     * From viewI on, letters have only plain and 0 fields; the 1 series ends at viewH1.
     */
    public static int viewJ = 2131362910;

    public static int viewJ0 = 2131363201;

    public static int viewK = 2131363007;

    public static int viewK0 = 2131363202;

    public static int viewL = 2131363071;

    public static int viewL0 = 2131363206;

    public static int viewM = 2131363126;

    public static int viewM0 = 2131363208;

    public static int viewN = 2131363136;

    public static int viewN0 = 2131363209;

    public static int viewO = 2131363137;

    public static int viewO0 = 2131363212;

    public static int viewP = 2131363138;

    public static int viewP0 = 2131363213;

    public static int viewQ = 2131363140;

    public static int viewQ0 = 2131363214;

    public static int viewR = 2131363141;

    public static int viewR0 = 2131363215;

    public static int viewS = 2131363143;

    public static int viewS0 = 2131363216;

    public static int viewT = 2131363144;

    public static int viewT0 = 2131363217;

    public static int viewU = 2131363145;

    public static int viewU0 = 2131363219;

    public static int viewV = 2131363146;

    public static int viewV0 = 2131363220;

    public static int viewW = 2131363147;

    public static int viewW0 = 2131363222;

    public static int viewX = 2131363148;

    public static int viewX0 = 2131363223;

    public static int viewY = 2131363149;

    public static int viewY0 = 2131363225;

    public static int viewZ = 2131363151;

    public static int viewZ0 = 2131363227;

    /**
     * Every lower-case letter has all three fields; viewLowerA holds the lowest value in the
     * class, and viewA's value follows viewLowerZ's directly.
     */
    public static int viewLowerA = 2131361871;

    /**
     * viewLowerA0's value lies just above viewZ's, so the 0 series begin after both plain series
     * end.
     */
    public static int viewLowerA0 = 2131363154;

    /**
     * viewLowerA1 follows viewZ0's value directly and starts the 1 series.
     */
    public static int viewLowerA1 = 2131363228;

    public static int viewLowerB = 2131361886;

    public static int viewLowerB0 = 2131363155;

    public static int viewLowerB1 = 2131363232;

    public static int viewLowerC = 2131361887;

    public static int viewLowerC0 = 2131363156;

    public static int viewLowerC1 = 2131363233;

    public static int viewLowerD = 2131361888;

    public static int viewLowerD0 = 2131363157;

    public static int viewLowerD1 = 2131363234;

    public static int viewLowerE = 2131361933;

    public static int viewLowerE0 = 2131363158;

    public static int viewLowerE1 = 2131363235;

    public static int viewLowerF = 2131362097;

    public static int viewLowerF0 = 2131363159;

    public static int viewLowerF1 = 2131363236;

    public static int viewLowerG = 2131362098;

    public static int viewLowerG0 = 2131363160;

    public static int viewLowerG1 = 2131363237;

    public static int viewLowerH = 2131362154;

    public static int viewLowerH0 = 2131363161;

    public static int viewLowerH1 = 2131363238;

    public static int viewLowerI = 2131362161;

    public static int viewLowerI0 = 2131363165;

    public static int viewLowerI1 = 2131363239;

    public static int viewLowerJ = 2131362168;

    public static int viewLowerJ0 = 2131363166;

    public static int viewLowerJ1 = 2131363240;

    public static int viewLowerK = 2131362169;

    public static int viewLowerK0 = 2131363168;

    public static int viewLowerK1 = 2131363241;

    public static int viewLowerL = 2131362170;

    public static int viewLowerL0 = 2131363169;

    public static int viewLowerL1 = 2131363242;

    public static int viewLowerM = 2131362171;

    public static int viewLowerM0 = 2131363170;

    public static int viewLowerM1 = 2131363243;

    public static int viewLowerN = 2131362172;

    public static int viewLowerN0 = 2131363172;

    public static int viewLowerN1 = 2131363244;

    public static int viewLowerO = 2131362175;

    public static int viewLowerO0 = 2131363174;

    public static int viewLowerO1 = 2131363245;

    public static int viewLowerP = 2131362176;

    public static int viewLowerP0 = 2131363176;

    public static int viewLowerP1 = 2131363246;

    public static int viewLowerQ = 2131362177;

    public static int viewLowerQ0 = 2131363178;

    public static int viewLowerQ1 = 2131363247;

    public static int viewLowerR = 2131362357;

    public static int viewLowerR0 = 2131363179;

    public static int viewLowerR1 = 2131363248;

    public static int viewLowerS = 2131362358;

    public static int viewLowerS0 = 2131363182;

    public static int viewLowerS1 = 2131363249;

    public static int viewLowerT = 2131362360;

    public static int viewLowerT0 = 2131363183;

    public static int viewLowerT1 = 2131363250;

    public static int viewLowerU = 2131362403;

    public static int viewLowerU0 = 2131363184;

    public static int viewLowerU1 = 2131363251;

    public static int viewLowerV = 2131362414;

    public static int viewLowerV0 = 2131363185;

    public static int viewLowerV1 = 2131363252;

    public static int viewLowerW = 2131362470;

    public static int viewLowerW0 = 2131363187;

    public static int viewLowerW1 = 2131363253;

    public static int viewLowerX = 2131362471;

    public static int viewLowerX0 = 2131363188;

    public static int viewLowerX1 = 2131363255;

    public static int viewLowerY = 2131362473;

    public static int viewLowerY0 = 2131363189;

    public static int viewLowerY1 = 2131363256;

    public static int viewLowerZ = 2131362478;

    public static int viewLowerZ0 = 2131363190;

    public static int viewLowerZ1 = 2131363257;

    /**
     * From act_container, the fields take one value each in declaration order, camelCase and
     * snake_case alike, up to not_linked_layout.
     */
    public static int act_container = 2131369600;

    public static int act_toolbar = 2131369601;

    public static int activateBarcodeButton = 2131369602;

    public static int activateDialogCancel = 2131369603;

    public static int activateDialogConfirm = 2131369604;

    public static int addToCalendar = 2131369605;

    public static int barcodeGroup = 2131369606;

    public static int barcodeImage = 2131369607;

    public static int barcodeInfoGroup = 2131369608;

    public static int barcodeSectionGroup = 2131369609;

    public static int barcodeStatusMessage = 2131369610;

    public static int barcodeStatusTitle = 2131369611;

    public static int barcodeText = 2131369612;

    public static int buyOnlineButton = 2131369613;

    public static int callToBuyButton = 2131369614;

    public static int entranceSeparator = 2131369615;

    public static int feedbackButton = 2131369616;

    /**
     * StringIds declares a field with this same name but a different value; qualify it with the
     * class name when both are imported statically.
     */
    public static int forwardCodeText = 2131369617;

    public static int forwardDialogClose = 2131369618;

    public static int forwardDialogShare = 2131369619;

    public static int helpButton = 2131369620;

    public static int nfcPassButton = 2131369621;

    public static int pendingTransfersWarning = 2131369622;

    public static int showWaiverButton = 2131369623;

    public static int successDialogClose = 2131369624;

    public static int ticketArea = 2131369625;

    public static int ticketBlock = 2131369626;

    public static int ticketDate = 2131369627;

    public static int ticketEntrance = 2131369628;

    public static int ticketEventName = 2131369629;

    public static int ticketPosition = 2131369630;

    public static int ticketRow = 2131369631;

    public static int ticketSeat = 2131369632;

    public static int ticketTitle = 2131369633;

    public static int ticketVenue = 2131369634;

    public static int ticket_entrance_label = 2131369635;

    public static int transferTicket = 2131369636;

    public static int waiverButton = 2131369637;

    public static int waiverGroup = 2131369638;

    public static int waiverMessage = 2131369639;

    public static int wallet_loadingAnimation = 2131369640;

    /**
     * The run continues without a break from the camelCase fields above into these snake_case
     * ones.
     */
    public static int account_alias = 2131369641;

    public static int account_alias_edit = 2131369642;

    public static int account_remove = 2131369643;

    public static int account_user_id = 2131369644;

    public static int accounts_list = 2131369645;

    public static int accounts_refresh = 2131369646;

    public static int actionButton = 2131369647;

    public static int actionButtonLoader = 2131369648;

    public static int actionButtonText = 2131369649;

    public static int alias_input = 2131369650;

    public static int alias_message = 2131369651;

    public static int codeError = 2131369652;

    public static int codeInput = 2131369653;

    public static int email_action = 2131369654;

    public static int email_header = 2131369655;

    /**
     * email_text's value lies well below the run; empty_action_button takes the value right after
     * email_header's.
     */
    public static int email_text = 2131367936;

    public static int empty_action_button = 2131369656;

    public static int expand_icon = 2131369657;

    public static int expanded_layout = 2131369658;

    public static int link_status_icon = 2131369659;

    public static int link_status_text = 2131369660;

    public static int linked_accounts = 2131369661;

    public static int not_linked_layout = 2131369662;

    /**
     * membershipsMenuAction's value is two above not_linked_layout's, leaving a gap of one.
     */
    public static int membershipsMenuAction = 2131369664;

}
