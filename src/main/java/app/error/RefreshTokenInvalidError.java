/*
 * Matching on this class singles out an invalid refresh token; its one field is the message it was
 * given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for refresh_token_invalid on a 400 response.
 */
public final class RefreshTokenInvalidError extends ApiError {
    private final String message;

    public RefreshTokenInvalidError(final String errorMessage) {
        super(errorMessage);
        // A null message throws here, so getErrorMessage never returns null.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
