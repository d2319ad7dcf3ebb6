/*
 * Returns a fixed, fully qualified class name as a string.
 */
package app.finals;

public abstract class FinalsViewModelName {
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.features.finals.FinalsViewModel";
    }
}
