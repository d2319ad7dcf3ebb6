/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorH1 extends ApiError {
    private final String errorMessage22;

    public ApiErrorH1(String errorMessage) {
        super(errorMessage);
        this.errorMessage22 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage22;
    }
}
