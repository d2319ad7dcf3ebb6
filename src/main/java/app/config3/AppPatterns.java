package app.config3;

import app.util.ValidationPatterns;

/** Regular expressions that input fields use, as strings; the e-mail one is the app's. */
public final class AppPatterns {
    public static final String emailRegex = ValidationPatterns.Companion.getEmail();

    private AppPatterns() {
    }
}
