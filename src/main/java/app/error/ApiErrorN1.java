/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorN1 extends ApiError {
    private final String errorMessage34;

    public ApiErrorN1(String errorMessage) {
        super(errorMessage);
        this.errorMessage34 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage34;
    }
}
