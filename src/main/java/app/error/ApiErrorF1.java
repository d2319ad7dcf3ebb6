/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorF1 extends ApiError {
    private final String errorMessage18;

    public ApiErrorF1(String errorMessage) {
        super(errorMessage);
        this.errorMessage18 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage18;
    }
}
