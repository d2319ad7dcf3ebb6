package app.flow;

/**
 * Static, non-final ints: not usable as switch case labels, and reassignable at runtime.
 */
public abstract class ColorIds {

    public static int colorLowerA = 2131099857;

    public static int colorLowerB = 2131099891;

    public static int colorLowerC = 2131099892;

    public static int colorLowerD = 2131099905;

}
