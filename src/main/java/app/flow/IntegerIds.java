/*
 * Three public static int values, none final, so none is inlined.
 */
package app.flow;

public abstract class IntegerIds {

    public static int integerLowerA = 2131623937;

    public static int integerLowerB = 2131623938;

    public static int membershipsMenu = 2131697344;

}
