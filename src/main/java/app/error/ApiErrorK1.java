/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorK1 extends ApiError {
    private final String errorMessage28;

    public ApiErrorK1(String errorMessage) {
        super(errorMessage);
        this.errorMessage28 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage28;
    }
}
