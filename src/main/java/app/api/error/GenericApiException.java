/*
 * ApiException used for every other API error, including error bodies that cannot be parsed.
 */
package app.api.error;

import kotlin.jvm.internal.Intrinsics;

public final class GenericApiException extends ApiException {

    private final String errorMessage;

    public GenericApiException(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

        this.errorMessage = errorMessage;
    }

}
