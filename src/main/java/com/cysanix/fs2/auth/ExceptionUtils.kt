/*
 * Turns a Retrofit response into either its body or a typed auth exception.
 * handleElraTecServerResponse returns the body on success and otherwise throws whatever
 * toException builds. toException parses the error body as JSON, takes the lowercased code from
 * error.code and the text from the top-level message, then routes by HTTP status to one of four
 * per-status tables. Each table maps known codes to a specific subtype and anything else to
 * GenericElraTecAuthException, and any failure while parsing also ends in that generic type.
 */
package com.cysanix.fs2.auth

import app.http.HttpStatus
import app.http.HttpStatusCodes
import java.util.Locale
import org.json.JSONObject
import retrofit2.Response

/**
 * Returns the body for a 2xx response and otherwise throws a ElraTecAuthException subtype chosen
 * from the HTTP status and the server error code.
 */
fun <T> Response<T>.handleElraTecServerResponse(): T {
    if (isSuccessful) {
        // A 2xx with a null body, such as an empty 204, surfaces as IllegalArgumentException
        // rather than as an ElraTecAuthException, so callers catching only the auth type will not
        // see it.
        return body()
            ?: throw IllegalArgumentException("Response body will always be present for successful calls")
    } else {
        throw toException()
    }
}

/**
 * Builds the exception but never throws it itself: any Throwable raised inside the try block falls
 * back to GenericElraTecAuthException.
 */
private fun <T> Response<T>.toException(): ElraTecAuthException {
    try {
        val status = HttpStatusCodes.fromCode(this.code())
        // A null errorBody() throws here through !!, which the catch turns into the generic type;
        // toJSONObject reads the body's stream, so it cannot be read a second time afterwards.
        val jsonObject: JSONObject = this.errorBody()!!.toJSONObject()
        // Expects a shape like {"error":{"code":"BAD_CREDENTIALS"},"message":"..."}; lowercasing
        // with the English locale gives bad_credentials whatever the device locale, matching the
        // lowercase keys in the tables below.
        val fs2ErrorCode = jsonObject
            .getJSONObject("error")
            .getString("code")
            .lowercase(Locale.ENGLISH)

        // The text is read from the top level, not from inside error; if it is missing, getString
        // throws and the catch takes over.
        val fs2ErrorMessage = jsonObject.getString("message")

        // Only 400, 401, 403 and 404 consult a code table; any other status, e.g. 500, keeps the
        // server message but becomes generic. A code is checked only against its own status's
        // table, so bad_credentials arriving with 401 ends up generic.
        return when (status) {
            HttpStatus.BadRequest -> handleHttpBadRequest(fs2ErrorCode, fs2ErrorMessage)
            HttpStatus.Unauthorized -> handleHttpUnauthorized(fs2ErrorCode, fs2ErrorMessage)
            HttpStatus.Forbidden -> handleHttpForbidden(fs2ErrorCode, fs2ErrorMessage)
            HttpStatus.NotFound -> handleHttpNotFound(fs2ErrorCode, fs2ErrorMessage)
            else -> GenericElraTecAuthException(fs2ErrorMessage)

        }
    } catch (th: Throwable) {
        // Uses Retrofit's HTTP reason phrase as the text; the caught throwable is not attached to
        // the result.
        return GenericElraTecAuthException(this.message())
    }
}

/**
 * Table for 400 responses; any code not listed falls back to the generic type carrying the server
 * message.
 */
private fun handleHttpBadRequest(
    fs2ErrorCode: String,
    fs2ErrorMessage: String,
): ElraTecAuthException {
    return when (fs2ErrorCode) {
        "refresh_token_wrong_client" -> WrongClientForRefreshTokenException(fs2ErrorMessage)
        "invalid_redirect_uri" -> InvalidRedirectException(fs2ErrorMessage)
        "email_invalid" -> InvalidEmailException(fs2ErrorMessage)
        "access_token_expired" -> ExpiredAccessTokenException(fs2ErrorMessage)
        "minor_username_invalid" -> MinorAccountInvalidUsernameException(fs2ErrorMessage)
        "error_validation" -> ValidationErrorException(fs2ErrorMessage)
        "minor_age_invalid" -> MinorAccountInvalidAgeException(fs2ErrorMessage)
        "refresh_token_invalid" -> InvalidRefreshTokenException(fs2ErrorMessage)
        "refresh_token_malformed" -> MalformedRefreshTokenException(fs2ErrorMessage)
        "account_verified" -> AccountAlreadyVerifiedException(fs2ErrorMessage)
        "invalid_grant" -> InvalidGrantException(fs2ErrorMessage)
        "invalid_scope" -> InvalidScopeException(fs2ErrorMessage)
        "invalid_authorization_code" -> InvalidAuthorizationCodeException(fs2ErrorMessage)
        "unsupported_response_type" -> UnsupportedResponseTypeException(fs2ErrorMessage)
        "refresh_token_expired" -> ExpiredRefreshTokenException(fs2ErrorMessage)
        "language_invalid" -> InvalidLanguageException(fs2ErrorMessage)
        "device_id_missing" -> DeviceIdMissingException(fs2ErrorMessage)
        "code_required" -> MissingCodeException(fs2ErrorMessage)
        "bad_credentials" -> BadCredentialsException(fs2ErrorMessage)
        "account_exists" -> AccountAlreadyExistsException(fs2ErrorMessage)
        "password_invalid" -> InvalidPasswordException(fs2ErrorMessage)
        "email_same" -> EmailSameException(fs2ErrorMessage)
        "email_used" -> EmailAlreadyUsedException(fs2ErrorMessage)
        "access_token_malformed" -> MalformedAccessTokenException(fs2ErrorMessage)
        "grant_type_unsupported" -> UnsupportedGrantTypeException(fs2ErrorMessage)
        "minor_account_verified" -> MinorAccountAlreadyVerifiedException(fs2ErrorMessage)
        "error_form" -> FormErrorException(fs2ErrorMessage)
        "error_json" -> JSONErrorException(fs2ErrorMessage)
        "access_token_invalid" -> InvalidAccessTokenException(fs2ErrorMessage)
        "client_id_required" -> MissingClientIdException(fs2ErrorMessage)
        "user_id_invalid" -> InvalidUserIdException(fs2ErrorMessage)
        "code_invalid" -> InvalidCodeException(fs2ErrorMessage)
        "invalid_request" -> InvalidRequestException(fs2ErrorMessage)
        else -> GenericElraTecAuthException(fs2ErrorMessage)
    }
}

/**
 * Table for 403 responses, with the same generic fallback for unlisted codes.
 */
private fun handleHttpForbidden(
    fs2ErrorCode: String,
    fs2ErrorMessage: String,
): ElraTecAuthException {
    return when (fs2ErrorCode) {
        "account_not_minor" -> AccountNotMinorException(fs2ErrorMessage)
        "max_verification_email" -> MaxVerificationEmailAttemptsException(fs2ErrorMessage)
        "minor_change_password" -> MinorCannotChangePasswordException(fs2ErrorMessage)
        "minor_change_email" -> MinorCannotChangeEmailException(fs2ErrorMessage)
        "minor_reset_password" -> MinorCannotResetPasswordException(fs2ErrorMessage)
        "minor_verify_email" -> MinorCannotVerifyEmailException(fs2ErrorMessage)
        "max_minor_verification_email" -> MaxMinorVerificationEmailAttemptsException(
            fs2ErrorMessage
        )

        "max_reset_email" -> MaxResetPasswordAttemptsException(fs2ErrorMessage)
        else -> GenericElraTecAuthException(fs2ErrorMessage)
    }
}

/**
 * Table for 404 responses; only two codes get a specific type.
 */
private fun handleHttpNotFound(
    fs2ErrorCode: String,
    fs2ErrorMessage: String,
): ElraTecAuthException {
    return when (fs2ErrorCode) {
        "client_not_found" -> ClientNotFoundException(fs2ErrorMessage)
        "user_not_found" -> UserNotFoundException(fs2ErrorMessage)
        else -> GenericElraTecAuthException(fs2ErrorMessage)
    }
}

/**
 * Table for 401 responses; client_id_missing here and client_id_required under 400 both yield
 * MissingClientIdException.
 */
private fun handleHttpUnauthorized(
    fs2ErrorCode: String,
    fs2ErrorMessage: String,
): ElraTecAuthException {
    return when (fs2ErrorCode) {
        "invalid_client" -> InvalidClientException(fs2ErrorMessage)
        "account_locked" -> AccountLockedException(fs2ErrorMessage)
        "grant_type_unauthorized" -> UnauthorizedGrantTypeException(fs2ErrorMessage)
        "password_incorrect" -> IncorrectPasswordException(fs2ErrorMessage)
        "bad_client_credentials" -> BadClientCredentialsException(fs2ErrorMessage)
        "client_id_missing" -> MissingClientIdException(fs2ErrorMessage)
        "grant_type_missing" -> MissingGrantTypeException(fs2ErrorMessage)
        "invalid_origin" -> InvalidOriginException(fs2ErrorMessage)
        else -> GenericElraTecAuthException(fs2ErrorMessage)
    }
}
