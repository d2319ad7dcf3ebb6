/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorF0 extends ApiError {
    private final String errorMessage17;

    public ApiErrorF0(String errorMessage) {
        super(errorMessage);
        this.errorMessage17 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage17;
    }
}
