/*
 * Holds process-wide authentication settings in static fields. configure stores the client id,
 * redirect URI, dispatchers and base URL. getApi returns a value built lazily by ApiProvider from
 * the base URL and dispatchers. configure must therefore run before the first getApi call. Later
 * changes to those two fields do not reach the value that was already built. getClientId and
 * getRedirectUri throw while their field is still null.
 */
package auth2;

import auth.token.TokenProvider;

import app.util.CoroutineDispatchers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthConfig {
    public static final AuthConfig instance = new AuthConfig();
    /**
     * The default LazyKt.lazy mode is synchronized, so ApiProvider runs once even when several
     * threads call getApi at the same time; the result is cached from then on.
     */
    private static final Lazy apiLazy = LazyKt.lazy(ApiProvider.INSTANCE);
    /**
     * Public and mutable, so any code can overwrite it directly without the non-null check that
     * setClientId performs.
     */
    public static String clientId;
    public static String redirectUri;
    private static CoroutineDispatchers dispatchers;
    private static String baseUrl;

    private AuthConfig() {
    }

    public static final String getBaseUrl() {
        return baseUrl;
    }

    public static final CoroutineDispatchers getDispatchers() {
        return dispatchers;
    }

    /**
     * clientId only becomes non-null through configure, setClientId or a direct write to the
     * public field; until then this takes the Intrinsics.throwUninitializedPropertyAccessException path.
     */
    public final String getClientId() {
        String id = clientId;
        if (id != null) {
            return id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clientId");
        // throwUninitializedPropertyAccessException always throws, so this return is never
        // reached.
        return null;
    }

    public final String getRedirectUri() {
        String uri = redirectUri;
        if (uri != null) {
            return uri;
        }
        // Fails in the same way as getClientId when no redirect URI has been stored yet.
        Intrinsics.throwUninitializedPropertyAccessException("redirectUri");
        return null;
    }

    public final TokenProvider getApi() {
        return (TokenProvider) apiLazy.getValue();
    }

    public final void configure(String clientId, String redirectUri, CoroutineDispatchers dispatchers, String baseUrl) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // Goes through the setters, which repeat the non-null check; the last two fields are
        // assigned directly.
        setClientId(clientId);
        setRedirectUri(redirectUri);
        AuthConfig.dispatchers = dispatchers;
        AuthConfig.baseUrl = baseUrl;
    }

    public final void setClientId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        clientId = value;
    }

    public final void setRedirectUri(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        redirectUri = value;
    }
}
