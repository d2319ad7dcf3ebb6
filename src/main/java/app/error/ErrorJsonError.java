/*
 * Error for a 400 answer with code error_json; it stores the server's message and returns it from
 * getErrorMessage.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorJsonError extends ApiError {
    private final String message;

    public ErrorJsonError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
