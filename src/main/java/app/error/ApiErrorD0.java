/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorD0 extends ApiError {
    private final String errorMessage12;

    public ApiErrorD0(String errorMessage) {
        super(errorMessage);
        this.errorMessage12 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage12;
    }
}
