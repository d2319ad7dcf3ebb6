package app.config3;

import app.util.ValidationPatterns;

/** The patterns that the predictor's account pages check their fields against. */
public final class ValidationConfig {
    public static final ValidationConfig instance = new ValidationConfig();

    private ValidationConfig() {
    }

    /** An e-mail address, as a regular expression. */
    public String emailPattern() {
        return ValidationPatterns.Companion.getEmail();
    }
}
