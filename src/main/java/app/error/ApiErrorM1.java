/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorM1 extends ApiError {
    private final String errorMessage32;

    public ApiErrorM1(String errorMessage) {
        super(errorMessage);
        this.errorMessage32 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage32;
    }
}
