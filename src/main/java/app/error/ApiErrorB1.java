/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorB1 extends ApiError {
    private final String errorMessage7;

    public ApiErrorB1(String errorMessage) {
        super(errorMessage);
        this.errorMessage7 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage7;
    }
}
