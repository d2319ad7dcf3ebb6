/*
 * Non-final public static int values; the four named height and width fields take consecutive
 * values.
 */
package app.flow;

public abstract class DimenIds {

    public static int dimenLowerA = 2131165858;

    public static int dimenLowerB = 2131165859;

    public static int dimenLowerC = 2131165861;

    public static int dimenLowerD = 2131165862;

    public static int barcodeHeight = 2131172992;

    public static int barcodeWidth = 2131172993;

    public static int qrCodeHeight = 2131172994;

    public static int qrCodeWidth = 2131172995;

}
