/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorM0 extends ApiError {
    private final String errorMessage31;

    public ApiErrorM0(String errorMessage) {
        super(errorMessage);
        this.errorMessage31 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage31;
    }
}
