package app.config3;

import app.util.ValidationPatterns;

/**
 * The patterns that the sign-up pages check input against; the e-mail pattern is the app's
 * (app.util.ValidationPatterns).
 */
public final class ValidationConfig {
    public static final ValidationConfig instance = new ValidationConfig();

    private ValidationConfig() {
    }

    public String emailPattern() {
        return ValidationPatterns.Companion.getEmail();
    }
}
