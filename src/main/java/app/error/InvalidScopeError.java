/*
 * Error for a 400 answer with code invalid_scope, holding the server's message for getErrorMessage
 * to return.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidScopeError extends ApiError {
    private final String message;

    public InvalidScopeError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
