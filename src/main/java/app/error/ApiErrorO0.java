/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorO0 extends ApiError {
    private final String errorMessage35;

    public ApiErrorO0(String errorMessage) {
        super(errorMessage);
        this.errorMessage35 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage35;
    }
}
