/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorC0 extends ApiError {
    private final String errorMessage9;

    public ApiErrorC0(String errorMessage) {
        super(errorMessage);
        this.errorMessage9 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage9;
    }
}
