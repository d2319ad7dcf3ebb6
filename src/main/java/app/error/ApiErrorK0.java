/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorK0 extends ApiError {
    private final String errorMessage27;

    public ApiErrorK0(String errorMessage) {
        super(errorMessage);
        this.errorMessage27 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage27;
    }
}
