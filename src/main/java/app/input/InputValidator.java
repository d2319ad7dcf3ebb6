package app.input;

/** A form field is valid when it holds something other than blanks. */
public final class InputValidator {
    private InputValidator() {
    }

    public static boolean isValid(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
