/*
 * Returns MoreViewModel's fully qualified class name as a constant string.
 */
package more;

public abstract class MoreViewModelNames {
    public static String getViewModelClassName() {
        return "com.cysanix.rugby.premiership.features.more.MoreViewModel";
    }
}
