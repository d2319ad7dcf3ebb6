/*
 * Error for a 400 answer with code email_used; AuthErrorCodes gives it the same text as
 * AccountExistsError.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class EmailUsedError extends ApiError {
    private final String message;

    public EmailUsedError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
