/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorA1 extends ApiError {
    private final String errorMessage4;

    public ApiErrorA1(String errorMessage) {
        super(errorMessage);
        this.errorMessage4 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage4;
    }
}
