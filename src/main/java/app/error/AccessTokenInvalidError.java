/*
 * Matching on this class singles out an invalid access token; its one field is the message it was
 * given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for access_token_invalid on a 400 response.
 */
public final class AccessTokenInvalidError extends ApiError {
    private final String message;

    public AccessTokenInvalidError(final String errorMessage) {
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
