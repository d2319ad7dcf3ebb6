/*
 * Error for a 403 answer with code max_reset_email; AuthErrorCodes maps it to the
 * reset-limit-reached text.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class MaxResetEmailError extends ApiError {
    private final String message;

    public MaxResetEmailError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
