/*
 * Matching on this class singles out a refused minor password reset; its one field is the given
 * message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for minor_reset_password on a 403 response.
 */
public final class MinorResetPasswordError extends ApiError {
    private final String message;

    public MinorResetPasswordError(final String errorMessage) {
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
