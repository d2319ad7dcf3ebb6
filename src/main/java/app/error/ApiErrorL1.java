/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorL1 extends ApiError {
    private final String errorMessage30;

    public ApiErrorL1(String errorMessage) {
        super(errorMessage);
        this.errorMessage30 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage30;
    }
}
