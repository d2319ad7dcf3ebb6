/*
 * Maps an ApiError to the string resource shown for it, or null when no text applies; several
 * classes share one text, so AccountExistsError and EmailUsedError both give account_exists.
 */
package app.error;

import app.sharedauth.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthErrorCodes {
    public static final Integer toErrorCode(final app.error.ApiError apiError) {
        Intrinsics.checkNotNullParameter(apiError, "<this>");
        if (!(apiError instanceof AccountExistsError) && !(apiError instanceof app.error.EmailUsedError)) {
            if (apiError instanceof EmailInvalidError) {
                return R.string.fs_sharedauth_unsupported_email;
            }
            if (apiError instanceof PasswordInvalidError) {
                return R.string.fs_sharedauth_invalid_password;
            }
            if (apiError instanceof ScreenNameExistsError) {
                return R.string.fs_sharedauth_username_exists;
            }
            // BadCredentialsError from a 400 and BadClientCredentialsError and
            // PasswordIncorrectError from a 401 all share the incorrect-credentials text.
            if (!(apiError instanceof BadCredentialsError) && !(apiError instanceof BadClientCredentialsError) && !(apiError instanceof PasswordIncorrectError)) {
                if (apiError instanceof AccountLockedError) {
                    return R.string.fs_sharedauth_locked_account;
                }
                if (apiError instanceof MaxResetEmailError) {
                    return R.string.fs_sharedauth_reset_limit_reached;
                }
                // Null means no dedicated text, for example for UnknownApiError or
                // MinorVerifyEmailError.
                return null;
            }
            return R.string.fs_sharedauth_incorrect_credentials;
        }
        return R.string.fs_sharedauth_account_exists;
    }
}
