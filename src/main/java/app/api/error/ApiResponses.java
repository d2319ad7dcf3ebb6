/*
 * Turns a Retrofit Response into its body or a thrown ApiException. getBodyOrThrow returns the
 * body of a successful call; otherwise parseError reads the JSON error body and, for a Conflict
 * status, createException picks the subclass from the error code. Any failure while parsing falls
 * back to a GenericApiException built from the HTTP status message.
 */
package app.api.error;

import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import app.http.HttpStatus;
import app.http.HttpStatusCodes;

public abstract class ApiResponses {

    /**
     * Reads the code from error.code, lowercased with a fixed English locale, and the message from
     * the top-level message key. Example: a Conflict response with code DEVICE_EXISTS and message
     * Already registered gives DeviceExistsException("Already registered").
     */
    private static final ApiException parseError(Response response) {
        try {
            Result.Companion companion = Result.Companion;
            HttpStatus httpStatus = HttpStatusCodes.fromCode(response.code());
            ResponseBody errorBody = response.errorBody();
            // string() consumes the body, so it can be read only once here; a null body fails the
            // next check and ends in the catch fallback.
            String body = errorBody == null ? null : errorBody.string();
            Intrinsics.checkNotNull(body);
            JSONObject json = new JSONObject(body);
            String string = json.getJSONObject("error").getString("code");
            Intrinsics.checkNotNullExpressionValue(string, "error.getString(\"code\")");
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            String lowerCase = string.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            String errorMessage = json.getString("message");
            ApiException exception;
            switch (httpStatus) {
                case Conflict:
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                    exception = createException(lowerCase, errorMessage);
                    break;
                default:
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                    exception = new GenericApiException(errorMessage);
                    break;
            }
            return exception;
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(throwable);
            String message = response.message();
            Intrinsics.checkNotNullExpressionValue(message, "message()");
            GenericApiException genericApiException = new GenericApiException(message);
            // createFailure wraps the throwable in a Result.Failure, so the instanceof test holds
            // and the exception built from the status message is returned.
            return (ApiException) (failure instanceof Result.Failure ? genericApiException : failure);
        }
    }

    private static final ApiException createException(String code, String errorMessage) {
        if (Intrinsics.areEqual(code, "device_exists")) {
            return new DeviceExistsException(errorMessage);
        }
        return new GenericApiException(errorMessage);
    }

    /**
     * A non-success response throws parseError's exception, and a successful one with a null body
     * throws IllegalArgumentException. No checked exception is declared, so Java callers must
     * catch Exception, not ApiException, around this call.
     */
    public static final Object getBodyOrThrow(Response response) {
        try {
            Intrinsics.checkNotNullParameter(response, "<this>");
            if (response.isSuccessful()) {
                Object body = response.body();
                if (body != null) {
                    return body;
                }
                throw new IllegalArgumentException("Response body will always be present for successful calls".toString());
            }
            throw parseError(response);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates unchanged; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
