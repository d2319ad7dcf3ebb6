/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorJ0 extends ApiError {
    private final String errorMessage25;

    public ApiErrorJ0(String errorMessage) {
        super(errorMessage);
        this.errorMessage25 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage25;
    }
}
