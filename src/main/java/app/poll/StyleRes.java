/*
 * Declares public static int values in two series. styleA to styleJ run consecutively from
 * 0x7f12005c. styleK1 to styleK26 run from 0x7f12003f up to 0x7f12005b, which ends just below
 * styleA. None of the fields is final.
 */
package app.poll;

public abstract class StyleRes {
    public static int styleA = 0x7f12005c;
    public static int styleB = 0x7f12005d;
    public static int styleC = 0x7f12005e;
    public static int styleD = 0x7f12005f;
    public static int styleE = 0x7f120060;
    public static int styleF = 0x7f120061;
    public static int styleG = 0x7f120062;
    public static int styleH = 0x7f120063;
    public static int styleI = 0x7f120064;
    public static int styleJ = 0x7f120065;
    /**
     * The K fields are listed in string order, so K10 follows K1, while their values rise with the
     * numeric suffix; the values skip 0x7f120046 between K7 and K8, and 0x7f120058 and 0x7f120059
     * between K24 and K25.
     */
    public static int styleK1 = 0x7f12003f;
    public static int styleK10 = 0x7f120049;
    public static int styleK11 = 0x7f12004a;
    public static int styleK12 = 0x7f12004b;
    public static int styleK13 = 0x7f12004c;
    public static int styleK14 = 0x7f12004d;
    public static int styleK15 = 0x7f12004e;
    public static int styleK16 = 0x7f12004f;
    public static int styleK17 = 0x7f120050;
    public static int styleK18 = 0x7f120051;
    public static int styleK19 = 0x7f120052;
    public static int styleK2 = 0x7f120040;
    public static int styleK20 = 0x7f120053;
    public static int styleK21 = 0x7f120054;
    public static int styleK22 = 0x7f120055;
    public static int styleK23 = 0x7f120056;
    public static int styleK24 = 0x7f120057;
    public static int styleK25 = 0x7f12005a;
    public static int styleK26 = 0x7f12005b;
    public static int styleK3 = 0x7f120041;
    public static int styleK4 = 0x7f120042;
    public static int styleK5 = 0x7f120043;
    public static int styleK6 = 0x7f120044;
    public static int styleK7 = 0x7f120045;
    public static int styleK8 = 0x7f120047;
    public static int styleK9 = 0x7f120048;
}
