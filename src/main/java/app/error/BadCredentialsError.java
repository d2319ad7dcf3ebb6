/*
 * Error for a 400 answer with code bad_credentials; getErrorMessage returns the server text, and
 * AuthErrorCodes shows the incorrect-credentials string.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class BadCredentialsError extends ApiError {
    private final String message;

    public BadCredentialsError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
