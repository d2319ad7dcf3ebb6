/*
 * Holds int values in public static fields; none is final, so callers read each one at run time
 * instead of inlining it.
 */
package app.flow;

public abstract class ColorIds {

    public static int colorLowerA = 2131099857;

    public static int colorLowerB = 2131099891;

    public static int colorLowerC = 2131099892;

    public static int colorLowerD = 2131099905;

    public static int customTabColor = 2131107456;

    public static int ticketWalletToolbar = 2131107457;

    public static int ticketWalletToolbarCustomStyle = 2131107458;

    public static int actionButtonLoadingBackground = 2131107459;

}
