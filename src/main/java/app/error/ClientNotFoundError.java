/*
 * Error for a 404 answer with code client_not_found, holding the server's message and returning it
 * unchanged from getErrorMessage.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class ClientNotFoundError extends ApiError {
    private final String message;

    public ClientNotFoundError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
