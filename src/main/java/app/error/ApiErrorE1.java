/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorE1 extends ApiError {
    private final String errorMessage16;

    public ApiErrorE1(String errorMessage) {
        super(errorMessage);
        this.errorMessage16 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage16;
    }
}
