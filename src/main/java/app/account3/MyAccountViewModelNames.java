/*
 * Returns a fixed, fully qualified view model class name as a constant.
 */
package app.account3;

public abstract class MyAccountViewModelNames {
    public static String getViewModelName() {
        return "com.cysanix.rugby.premiership.features.auth.MyAccountViewModel";
    }
}
