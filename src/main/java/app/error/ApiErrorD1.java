/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorD1 extends ApiError {
    private final String errorMessage13;

    public ApiErrorD1(String errorMessage) {
        super(errorMessage);
        this.errorMessage13 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage13;
    }
}
