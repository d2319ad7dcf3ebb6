/*
 * Base checked exception for API errors; the constructor rejects a null message and stores it
 * privately.
 */
package app.api.error;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiException extends Exception {

    private final String errorMessage;

    public ApiException(String errorMessage) {
        super();
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

        this.errorMessage = errorMessage;
    }

}
