/*
 * Matching on this class singles out a refused minor email verification; its one field is the
 * given message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for minor_verify_email on a 403 response.
 */
public final class MinorVerifyEmailError extends ApiError {
    private final String message;

    public MinorVerifyEmailError(final String errorMessage) {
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
