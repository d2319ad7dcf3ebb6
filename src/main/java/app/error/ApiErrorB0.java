/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorB0 extends ApiError {
    private final String errorMessage6;

    public ApiErrorB0(String errorMessage) {
        super(errorMessage);
        this.errorMessage6 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage6;
    }
}
