/*
 * Turns Retrofit responses from the auth API into either their body or a typed ApiError.
 * unwrapBody maps each Response in a Single through extractBody, which returns the body of a
 * successful response and otherwise throws the result of parseError, so the error reaches
 * subscribers as the Single's error signal. parseError reads the JSON error body, lowercases its
 * code and picks a table for the status (400, 401, 403 or 404) to choose the ApiError subclass.
 * Any other status, an unlisted code or an unreadable body gives UnknownApiError.
 */
package app.error;

import app.http.HttpStatus;
import app.http.HttpStatusCodes;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import io.reactivex.Single;

public abstract class ApiErrorMapper {
    /**
     * The returned Single emits the response body or fails with the ApiError thrown inside map; no
     * scheduler is set here, so threading stays as the caller arranges it.
     */
    public static final Single unwrapBody(final Single call) {
        Intrinsics.checkNotNullParameter(call, "<this>");
        final Single mapped = call.map(response -> extractBody((Response) response));
        Intrinsics.checkNotNullExpressionValue(mapped, "this.map { response ->\n …nt for successful calls\n}");
        return mapped;
    }

    // Returns the body of a successful response, otherwise throws the error parsed from it
    private static final Object extractBody(final Response response) throws ApiError {
        Intrinsics.checkNotNullParameter(response, "response");
        // isSuccessful accepts codes 200 to 299 only; every other code, such as 401 or 500,
        // becomes a thrown ApiError rather than an emitted value.
        if (!response.isSuccessful()) {
            throw parseError(response);
        }
        final Object body = response.body();
        // A successful response must carry a body: a null body fails here with a
        // NullPointerException, not an ApiError, so handlers that only check for ApiError will not
        // react to it.
        Intrinsics.checkNotNull(body);
        return body;
    }

    /**
     * Every step sits inside one try, so any failure while reading or parsing yields
     * UnknownApiError with the HTTP reason phrase instead of propagating.
     */
    private static final ApiError parseError(final Response response) {
        try {
            // If fromCode returns null for the code, the switch below throws and the catch
            // applies; a constant other than the four handled cases goes to default.
            final HttpStatus status = HttpStatusCodes.fromCode(response.code());
            final ResponseBody errorBody = response.errorBody();
            final String body;
            if (errorBody != null) {
                // string() reads the whole error body, which can be read only once, so nothing
                // else may consume it before this call.
                body = errorBody.string();
            } else {
                body = null;
            }
            // A missing error body throws NullPointerException here, which the catch turns into
            // UnknownApiError with response.message().
            Intrinsics.checkNotNull(body);
            final JSONObject json = new JSONObject(body);
            // Expected shape is {"error": {"code": ...}, "message": ...}: the code is nested under
            // error but the message is read from the top level; a missing key throws JSONException
            // and the catch applies.
            final String code = json.getJSONObject("error").getString("code");
            Intrinsics.checkNotNullExpressionValue(code, "error.getString(\"code\")");
            final Locale english = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(english, "ENGLISH");
            final String lowerCase = code.toLowerCase(english);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            final String errorMessage = json.getString("message");
            final ApiError error;
            // The same code maps differently by status: "account_exists" with 400 becomes
            // AccountExistsError, but with 409 it falls to default and becomes UnknownApiError.
            switch (status) {
                case BadRequest:
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                    error = badRequestError(lowerCase, errorMessage);
                    break;
                case Unauthorized:
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                    error = unauthorizedError(lowerCase, errorMessage);
                    break;
                case Forbidden:
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                    error = forbiddenError(lowerCase, errorMessage);
                    break;
                case NotFound:
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                    error = notFoundError(lowerCase, errorMessage);
                    break;
                default:
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                    // Unlike the catch branch, this fallback keeps the server's own message from
                    // the body, not the HTTP reason phrase.
                    error = new UnknownApiError(errorMessage);
                    break;
            }
            return error;
        } catch (final Throwable e) {
            // The reason phrase from the status line is used because the body could not supply a
            // message.
            final String message = response.message();
            Intrinsics.checkNotNullExpressionValue(message, "this.message()");
            return new UnknownApiError(message);
        }
    }

    /**
     * 400 table; the lowercased code must match a case label exactly, and an unlisted code,
     * including one from another table such as "password_incorrect", ends as UnknownApiError with
     * the server message.
     */
    private static final ApiError badRequestError(final String code, final String errorMessage) {
        switch (code) {
            case "invalid_redirect_uri":
                return new InvalidRedirectUriError(errorMessage);
            case "refresh_token_wrong_client":
                return new RefreshTokenWrongClientError(errorMessage);
            case "email_invalid":
                return new EmailInvalidError(errorMessage);
            case "access_token_expired":
                return new AccessTokenExpiredError(errorMessage);
            case "minor_username_invalid":
                return new MinorUsernameInvalidError(errorMessage);
            case "error_validation":
                return new ErrorValidationError(errorMessage);
            case "minor_age_invalid":
                return new MinorAgeInvalidError(errorMessage);
            case "refresh_token_invalid":
                return new RefreshTokenInvalidError(errorMessage);
            case "refresh_token_malformed":
                return new RefreshTokenMalformedError(errorMessage);
            case "account_verified":
                return new AccountVerifiedError(errorMessage);
            case "invalid_grant":
                return new InvalidGrantError(errorMessage);
            case "invalid_scope":
                return new InvalidScopeError(errorMessage);
            case "screen_name_exists":
                return new ScreenNameExistsError(errorMessage);
            case "invalid_authorization_code":
                return new InvalidAuthorizationCodeError(errorMessage);
            case "unsupported_response_type":
                return new UnsupportedResponseTypeError(errorMessage);
            case "refresh_token_expired":
                return new RefreshTokenExpiredError(errorMessage);
            case "language_invalid":
                return new LanguageInvalidError(errorMessage);
            case "device_id_missing":
                return new DeviceIdMissingError(errorMessage);
            case "code_required":
                return new CodeRequiredError(errorMessage);
            case "bad_credentials":
                return new BadCredentialsError(errorMessage);
            case "account_exists":
                return new AccountExistsError(errorMessage);
            case "password_invalid":
                return new PasswordInvalidError(errorMessage);
            case "email_same":
                return new EmailSameError(errorMessage);
            case "email_used":
                return new EmailUsedError(errorMessage);
            case "access_token_malformed":
                return new AccessTokenMalformedError(errorMessage);
            case "grant_type_unsupported":
                return new GrantTypeUnsupportedError(errorMessage);
            case "minor_account_verified":
                return new MinorAccountVerifiedError(errorMessage);
            case "error_form":
                return new ErrorFormError(errorMessage);
            case "error_json":
                return new ErrorJsonError(errorMessage);
            case "access_token_invalid":
                return new AccessTokenInvalidError(errorMessage);
            case "client_id_required":
                return new ClientIdRequiredError(errorMessage);
            case "user_id_invalid":
                return new UserIdInvalidError(errorMessage);
            case "code_invalid":
                return new CodeInvalidError(errorMessage);
            case "invalid_request":
                return new InvalidRequestError(errorMessage);
            default:
                break;
        }
        return new UnknownApiError(errorMessage);
    }

    /**
     * 401 table; "client_id_missing" maps to ClientIdRequiredError, the same class the 400 table
     * uses for "client_id_required", so callers cannot tell the two codes apart by type.
     */
    private static final ApiError unauthorizedError(final String code, final String errorMessage) {
        switch (code) {
            case "password_incorrect":
                return new PasswordIncorrectError(errorMessage);
            case "invalid_client":
                return new InvalidClientError(errorMessage);
            case "invalid_origin":
                return new InvalidOriginError(errorMessage);
            case "grant_type_missing":
                return new GrantTypeMissingError(errorMessage);
            case "bad_client_credentials":
                return new BadClientCredentialsError(errorMessage);
            case "account_locked":
                return new AccountLockedError(errorMessage);
            case "grant_type_unauthorized":
                return new GrantTypeUnauthorizedError(errorMessage);
            case "client_id_missing":
                return new ClientIdRequiredError(errorMessage);
            default:
                break;
        }
        return new UnknownApiError(errorMessage);
    }

    /**
     * 403 table; of its codes only max_reset_email has a dedicated text in AuthErrorCodes, the
     * others reach callers only as their error class.
     */
    private static final ApiError forbiddenError(final String code, final String errorMessage) {
        switch (code) {
            case "max_minor_verification_email":
                return new MaxMinorVerificationEmailError(errorMessage);
            case "minor_verify_email":
                return new MinorVerifyEmailError(errorMessage);
            case "minor_change_email":
                return new MinorChangeEmailError(errorMessage);
            case "max_verification_email":
                return new MaxVerificationEmailError(errorMessage);
            case "minor_reset_password":
                return new MinorResetPasswordError(errorMessage);
            case "account_not_minor":
                return new AccountNotMinorError(errorMessage);
            case "minor_change_password":
                return new MinorChangePasswordError(errorMessage);
            case "max_reset_email":
                return new MaxResetEmailError(errorMessage);
            default:
                break;
        }
        return new UnknownApiError(errorMessage);
    }

    /**
     * 404 table with two codes; areEqual is a null-safe equals, and code is never null here
     * because toLowerCase returned it.
     */
    private static final ApiError notFoundError(final String code, final String errorMessage) {
        if (Intrinsics.areEqual(code, "user_not_found")) {
            return new UserNotFoundError(errorMessage);
        }
        if (Intrinsics.areEqual(code, "client_not_found")) {
            return new ClientNotFoundError(errorMessage);
        }
        return new UnknownApiError(errorMessage);
    }
}
