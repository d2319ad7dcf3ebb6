/*
 * Declares one public static int field, boolValue1; it is not final, so any code can reassign it.
 */
package app.poll;

public abstract class BoolRes {
    public static int boolValue1 = 0x7f110000;
}
