/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorI0 extends ApiError {
    private final String errorMessage23;

    public ApiErrorI0(String errorMessage) {
        super(errorMessage);
        this.errorMessage23 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage23;
    }
}
