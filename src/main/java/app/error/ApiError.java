/*
 * Checked exception base whose concrete subclasses must implement getErrorMessage.
 */
package app.error;

public abstract class ApiError extends Exception {
    private final String errorMessage;

    public ApiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public abstract String getErrorMessage();
}
