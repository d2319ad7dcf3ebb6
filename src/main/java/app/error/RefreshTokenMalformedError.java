/*
 * Error for a 400 answer with code refresh_token_malformed; it keeps the server's message and
 * returns it from getErrorMessage.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenMalformedError extends ApiError {
    private final String message;

    public RefreshTokenMalformedError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
