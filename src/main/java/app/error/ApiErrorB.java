/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorB extends ApiError {
    private final String errorMessage8;

    public ApiErrorB(String errorMessage) {
        super(errorMessage);
        this.errorMessage8 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage8;
    }
}
