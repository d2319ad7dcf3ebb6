/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorD extends ApiError {
    private final String errorMessage14;

    public ApiErrorD(String errorMessage) {
        super(errorMessage);
        this.errorMessage14 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage14;
    }
}
