/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorL0 extends ApiError {
    private final String errorMessage29;

    public ApiErrorL0(String errorMessage) {
        super(errorMessage);
        this.errorMessage29 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage29;
    }
}
