/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorJ1 extends ApiError {
    private final String errorMessage26;

    public ApiErrorJ1(String errorMessage) {
        super(errorMessage);
        this.errorMessage26 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage26;
    }
}
