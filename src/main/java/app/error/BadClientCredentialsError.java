/*
 * Error for a 401 answer with code bad_client_credentials; AuthErrorCodes shows it as incorrect
 * credentials, and getErrorMessage returns the server's message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class BadClientCredentialsError extends ApiError {
    private final String message;

    public BadClientCredentialsError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
