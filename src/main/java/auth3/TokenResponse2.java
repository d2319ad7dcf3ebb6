/*
 * Declares getters for the fields of a token response: tokens, expiry, identifier, scope and type.
 */
package auth3;

public interface TokenResponse2 {
    String getAccessToken();
    int getExpiresIn();
    String getJti();
    String getRefreshToken();
    String getScope();
    String getTokenType();
}
