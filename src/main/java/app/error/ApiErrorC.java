/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorC extends ApiError {
    private final String errorMessage11;

    public ApiErrorC(String errorMessage) {
        super(errorMessage);
        this.errorMessage11 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage11;
    }
}
