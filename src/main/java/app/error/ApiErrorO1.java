/*
 * Concrete ApiError that stores the constructor message in its own field and returns it unchanged
 * from getErrorMessage.
 */
package app.error;

public final class ApiErrorO1 extends ApiError {
    private final String errorMessage36;

    public ApiErrorO1(String errorMessage) {
        super(errorMessage);
        this.errorMessage36 = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage36;
    }
}
