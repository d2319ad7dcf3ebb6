/*
 * Holds three public static int fields whose values run consecutively in declaration order.
 */
package app.resources;

public abstract class IdResourcesSet {
    public static int firstIdRes = 2131296256;
    public static int secondIdRes = 2131296257;
    public static int thirdIdRes = 2131296258;

}
