/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorH0 extends ApiError {
    private final String errorMessage21;

    public ApiErrorH0(String errorMessage) {
        super(errorMessage);
        this.errorMessage21 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage21;
    }
}
