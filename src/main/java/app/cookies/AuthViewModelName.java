/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package app.cookies;

public abstract class AuthViewModelName {
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.auth.ui.AuthViewModel";
    }
}
