package auth2;

import app.auth.domain.AuthService;

import app.util.CoroutineDispatchers;

import et.t_2;

import rs.m_2;
import rs.n_2;

public final class AuthConfig {
    public static final AuthConfig instance = new AuthConfig();
    /**
     * ApiProvider reads baseUrl and dispatchers when it builds the API, so configure must run
     * before getApi is first called.
     */
    private static final m_2 apiLazy = n_2.a(ApiProvider.INSTANCE);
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
     * public field; until then this takes the t_2.u path.
     */
    public final String getClientId() {
        String id = clientId;
        if (id != null) {
            return id;
        }
        t_2.u("clientId");
        return null;
    }

    public final String getRedirectUri() {
        String uri = redirectUri;
        if (uri != null) {
            return uri;
        }
        t_2.u("redirectUri");
        return null;
    }

    public final AuthService getApi() {
        return (AuthService) apiLazy.getValue();
    }

    public final void configure(String clientId, String redirectUri, CoroutineDispatchers dispatchers, String baseUrl) {
        t_2.g(clientId, "clientId");
        t_2.g(redirectUri, "redirectUri");
        t_2.g(dispatchers, "dispatchers");
        t_2.g(baseUrl, "baseUrl");
        setClientId(clientId);
        setRedirectUri(redirectUri);
        AuthConfig.dispatchers = dispatchers;
        AuthConfig.baseUrl = baseUrl;
    }

    public final void setClientId(String value) {
        t_2.g(value, "<set-?>");
        clientId = value;
    }

    public final void setRedirectUri(String value) {
        t_2.g(value, "<set-?>");
        redirectUri = value;
    }
}
