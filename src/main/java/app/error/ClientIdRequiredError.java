package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for client_id_required on a 400 response and client_id_missing on a 401 response.
 */
public final class ClientIdRequiredError extends ApiError {
    private final String message;

    public ClientIdRequiredError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
