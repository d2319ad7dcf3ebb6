/*
 * Matching on this class singles out a refresh token from the wrong client; its one field is the
 * given message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for refresh_token_wrong_client on a 400 response.
 */
public final class RefreshTokenWrongClientError extends ApiError {
    private final String message;

    public RefreshTokenWrongClientError(final String errorMessage) {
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
