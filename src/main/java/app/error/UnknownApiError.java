package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for a status or code without its own error, or when the error body cannot be read.
 */
public final class UnknownApiError extends ApiError {
    private final String message;

    public UnknownApiError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
