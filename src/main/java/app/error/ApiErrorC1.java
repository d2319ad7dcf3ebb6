/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorC1 extends ApiError {
    private final String errorMessage10;

    public ApiErrorC1(String errorMessage) {
        super(errorMessage);
        this.errorMessage10 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage10;
    }
}
