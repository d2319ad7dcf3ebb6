/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorE0 extends ApiError {
    private final String errorMessage15;

    public ApiErrorE0(String errorMessage) {
        super(errorMessage);
        this.errorMessage15 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage15;
    }
}
