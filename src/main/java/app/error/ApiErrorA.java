/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorA extends ApiError {
    private final String errorMessage5;

    public ApiErrorA(String errorMessage) {
        super(errorMessage);
        this.errorMessage5 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage5;
    }
}
