package app.input;

import app.util.TextValidator;

/**
 * Checks of the e-mail and password fields of the sign-in and change-e-mail forms. The server has
 * the last word on passwords (password_invalid); here a password only has to be filled in.
 */
public final class InputValidators {
    private InputValidators() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && TextValidator.matchesPattern(email);
    }

    public static boolean isValidPassword(String password) {
        return InputValidator.isValid(password);
    }
}
