/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorG0 extends ApiError {
    private final String errorMessage19;

    public ApiErrorG0(String errorMessage) {
        super(errorMessage);
        this.errorMessage19 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage19;
    }
}
