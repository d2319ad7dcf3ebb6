/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package app.account3;

public abstract class ResetPasswordViewModelNames {
    public static String getViewModelName() {
        return "com.cysanix.rugby.premiership.features.auth.ResetPasswordViewModel";
    }
}
