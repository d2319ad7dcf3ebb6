/*
 * Treats a string as a valid token only when it is non-empty and parses as a JWT that has not
 * expired, allowing zero seconds of leeway.
 */
package app.credentials;

public abstract class TokenValidator {
    public static final boolean isValidToken(String str) {
        boolean isEmpty;
        if (str != null && str.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        return !isEmpty && !new com.auth0.android.jwt.JWT(str).isExpired(0L);
    }
}
