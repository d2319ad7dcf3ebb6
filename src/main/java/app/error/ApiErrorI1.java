/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorI1 extends ApiError {
    private final String errorMessage24;

    public ApiErrorI1(String errorMessage) {
        super(errorMessage);
        this.errorMessage24 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage24;
    }
}
