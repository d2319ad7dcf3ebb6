/*
 * Builds an authorize URL and reads the authorization code back from a redirect. buildAuthorizeUrl
 * appends the caller's client id, redirect URI and state verbatim between fixed query parameters.
 * buildUrlWithDefaults fills the client id or redirect URI from AuthConfig according to bit flags
 * and then delegates to the implementation's buildUrl. extractCode turns a fragment into a query,
 * parses it with QueryParser, and returns the code only when the state matches.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

import java.net.URI;
import java.util.Map;

import kotlin.text.StringsKt;

public interface AuthUrlBuilder {

    abstract class AuthUrlBuilderDefaults {
        public static String buildAuthorizeUrl(AuthUrlBuilder authUrlBuilder, String baseUrl, String stateId, String clientId, String redirectUri) {
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            Intrinsics.checkNotNullParameter(stateId, "stateId");
            Intrinsics.checkNotNullParameter(clientId, "clientId");
            Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(baseUrl);
            urlBuilder.append("?client_id=");
            urlBuilder.append(clientId);
            urlBuilder.append("&redirect_uri=");
            urlBuilder.append(redirectUri);
            // The scope value joins four scopes with '+'; the state goes last, followed by two
            // fixed flags.
            urlBuilder.append("&response_type=code&scope=openid+profile+email+address&state=");
            urlBuilder.append(stateId);
            urlBuilder.append("&app_view=true&register=true");
            return urlBuilder.toString();
        }

        /**
         * The bit with value 4 substitutes AuthConfig's client id and the bit with value 8 its
         * redirect URI. For example, mask 12 replaces both, and mask 0 keeps the caller's values.
         * A non-null superCall always throws.
         */
        public static String buildUrlWithDefaults(AuthUrlBuilder authUrlBuilder, String baseUrl, String stateId, String clientId, String redirectUri, int defaultsMask, Object superCall) {
            if (superCall == null) {
                String resolvedClientId = (defaultsMask & 4) != 0 ? AuthConfig.instance.getClientId() : clientId;
                if ((defaultsMask & 8) != 0) {
                    redirectUri = AuthConfig.instance.getRedirectUri();
                }
                return authUrlBuilder.buildUrl(baseUrl, stateId, resolvedClientId, redirectUri);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buildUrl");
        }

        public static String extractCode(AuthUrlBuilder authUrlBuilder, String url, String stateId) {
            try {
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(stateId, "stateId");
                // Replacing each '#' with '?' makes a redirect ending in #code=abc&state=s1 parse
                // as a query, giving code=abc and state=s1.
                Map<String, String> params = QueryParser.parse(new URI(StringsKt.replace(url, "#", "?", false)));
                String code = params.get("code");
                // areEqual treats a missing state as a mismatch, so the result is null in that
                // case even when a code is present; with a matching state but no code, the result
                // is also null.
                if (Intrinsics.areEqual(params.get("state"), stateId)) {
                    return code;
                }
                return null;
            } catch (Throwable throwable) {
                // Exceptions from URI parsing or decoding, such as URISyntaxException, propagate
                // unchecked and unwrapped.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    String buildUrl(String baseUrl, String stateId, String clientId, String redirectUri);

    String createAuthState(String url, String stateId);
}
