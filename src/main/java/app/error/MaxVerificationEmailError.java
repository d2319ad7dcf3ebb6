/*
 * Error for a 403 answer with code max_verification_email; it keeps the server's message and
 * returns it from getErrorMessage.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class MaxVerificationEmailError extends ApiError {
    private final String message;

    public MaxVerificationEmailError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
