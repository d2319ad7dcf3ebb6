/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorN0 extends ApiError {
    private final String errorMessage33;

    public ApiErrorN0(String errorMessage) {
        super(errorMessage);
        this.errorMessage33 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage33;
    }
}
