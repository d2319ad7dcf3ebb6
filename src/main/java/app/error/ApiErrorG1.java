/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorG1 extends ApiError {
    private final String errorMessage20;

    public ApiErrorG1(String errorMessage) {
        super(errorMessage);
        this.errorMessage20 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage20;
    }
}
