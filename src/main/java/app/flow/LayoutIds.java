/*
 * Holds int values in non-final public static fields, so each is read at run time and any class
 * can reassign it. Declaration order does not follow value order, but within each lettered series
 * the value rises with the letter.
 */
package app.flow;

public abstract class LayoutIds {

    /**
     * layoutA's value comes right after layoutLowerZ's, and layoutB through layoutH take
     * consecutive values.
     */
    public static int layoutA = 2131558644;

    public static int layoutB = 2131558773;

    public static int layoutC = 2131558774;

    public static int layoutD = 2131558775;

    public static int layoutE = 2131558776;

    public static int layoutF = 2131558777;

    public static int layoutG = 2131558778;

    public static int layoutH = 2131558779;

    /**
     * layoutLowerA through layoutLowerZ rise with the letter but skip values in places.
     */
    public static int layoutLowerA = 2131558439;

    public static int layoutLowerB = 2131558440;

    public static int layoutLowerC = 2131558517;

    public static int layoutLowerD = 2131558518;

    public static int layoutLowerE = 2131558541;

    public static int layoutLowerF = 2131558554;

    public static int layoutLowerG = 2131558558;

    public static int layoutLowerH = 2131558560;

    public static int layoutLowerI = 2131558561;

    public static int layoutLowerJ = 2131558562;

    public static int layoutLowerK = 2131558563;

    public static int layoutLowerL = 2131558564;

    public static int layoutLowerM = 2131558565;

    public static int layoutLowerN = 2131558566;

    public static int layoutLowerO = 2131558567;

    public static int layoutLowerP = 2131558568;

    public static int layoutLowerQ = 2131558632;

    public static int layoutLowerR = 2131558633;

    public static int layoutLowerS = 2131558634;

    public static int layoutLowerT = 2131558636;

    public static int layoutLowerU = 2131558638;

    public static int layoutLowerV = 2131558639;

    public static int layoutLowerW = 2131558640;

    public static int layoutLowerX = 2131558641;

    public static int layoutLowerY = 2131558642;

    public static int layoutLowerZ = 2131558643;

    /**
     * From here to the end, the fields take consecutive values in declaration order, snake_case
     * names included.
     */
    public static int dialogActivateBarcode = 2131566208;

    public static int dialogActivationSuccess = 2131566209;

    public static int dialogForwardCode = 2131566210;

    public static int fragmentTicket = 2131566211;

    public static int fragmentTicketsHome = 2131566212;

    public static int ticket_activity = 2131566213;

    public static int dialog_assign_alias = 2131566214;

    public static int fragment_accounts = 2131566215;

    public static int item_account_email = 2131566216;

    public static int item_account_empty = 2131566217;

    public static int item_linked_account = 2131566218;

    public static int pinEntrySheet = 2131566219;

}
