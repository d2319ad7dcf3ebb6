/*
 * Declares the calls a sign-in view answers: show or hide progress, show an error or message, show
 * or dismiss the sign-in screen, and report whether signing in is underway.
 */
package auth.ui;

public interface SignInScreen {
    void dismissSignIn();

    void hideProgress();

    boolean isSigningIn();

    void showError();

    void showMessage(String message);

    void showProgress();

    void showSignInScreen(String message);

    abstract class DefaultImpls {
        public static void showSignInScreen$default(SignInScreen signInScreen, String message, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSignInScreen");
            }
            // Bit 1 of mask replaces message with null; a non-null handler throws before this
            // runs.
            signInScreen.showSignInScreen((mask & 1) != 0 ? null : message);
        }
    }
}
