/*
 * Matching on this class singles out an expired access token; its one field is the message it was
 * given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for access_token_expired on a 400 response.
 */
public final class AccessTokenExpiredError extends ApiError {
    private final String message;

    public AccessTokenExpiredError(final String errorMessage) {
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
