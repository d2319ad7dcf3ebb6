/*
 * Declares a suspending exchange of an authorization code and code verifier for a token, where the
 * Continuation carries the coroutine and the Object result is either the value or the coroutine
 * suspension marker. DefaultImpls fills an omitted client id or redirect URI from
 * AuthConfig.instance before calling getToken.
 */
package auth.token;

import auth2.AuthConfig;

import kotlin.coroutines.Continuation;

public interface TokenProvider {
    Object getToken(String code, String codeVerifier, String clientId, String redirectUri, Continuation continuation);

    public abstract class DefaultImpls {
        public static Object getToken$default(TokenProvider tokenProvider, String code, String codeVerifier, String str, String str2, Continuation continuation, int i, Object obj) {
            // Bit 4 of i marks clientId as omitted and bit 8 marks redirectUri. For i = 12 both
            // come from AuthConfig.instance, and for i = 4 only clientId does. A non-null obj is
            // rejected before any of this.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getToken");
            } else if ((i & 4) != 0) {
                String clientId = AuthConfig.instance.getClientId();
                if ((i & 8) != 0) {
                    return tokenProvider.getToken(code, codeVerifier, clientId, AuthConfig.instance.getRedirectUri(), continuation);
                }
                return tokenProvider.getToken(code, codeVerifier, clientId, str2, continuation);
            } else if ((i & 8) == 0) {
                return tokenProvider.getToken(code, codeVerifier, str, str2, continuation);
            } else {
                return tokenProvider.getToken(code, codeVerifier, str, AuthConfig.instance.getRedirectUri(), continuation);
            }
        }
    }
}
