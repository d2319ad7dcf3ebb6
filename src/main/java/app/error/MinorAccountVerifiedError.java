/*
 * Matching on this class singles out an already verified minor account; its one field is the
 * message it was given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for minor_account_verified on a 400 response.
 */
public final class MinorAccountVerifiedError extends ApiError {
    private final String message;

    public MinorAccountVerifiedError(final String errorMessage) {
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
