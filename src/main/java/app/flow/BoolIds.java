/*
 * Holds two public static int values; neither is final.
 */
package app.flow;

public abstract class BoolIds {

    public static int boolLowerA = 2131034133;

    public static int boolLowerB = 2131034134;

}
