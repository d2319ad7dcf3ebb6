/*
 * Checks the AuthUrlBuilderDefaults helpers through an anonymous AuthUrlBuilder whose two methods
 * only delegate to them. buildUrl adds the client id, redirect URI, code response type, scopes,
 * state and two app flags to the base URL in a fixed order.
 */
package auth2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The web sign-in's authorise URL and the redirect's code, which counts only with the same state. */
public class AuthUrlBuilderTest {
    private final AuthUrlBuilder builder = new AuthUrlBuilder() {
        @Override
        public String buildUrl(String baseUrl, String stateId, String clientId, String redirectUri) {
            return AuthUrlBuilderDefaults.buildAuthorizeUrl(this, baseUrl, stateId, clientId, redirectUri);
        }

        @Override
        public String createAuthState(String url, String stateId) {
            return AuthUrlBuilderDefaults.extractCode(this, url, stateId);
        }
    };

    @Test
    public void buildsTheAuthoriseUrl() {
        assertEquals("https://id.example/authorize?client_id=c&redirect_uri=app://r&response_type=code"
                        + "&scope=openid+profile+email+address&state=s1&app_view=true&register=true",
                builder.buildUrl("https://id.example/authorize", "s1", "c", "app://r"));
    }

    @Test
    public void takesTheCodeOnlyWithTheSameState() {
        // A redirect counts only when its state equals the one sent. The "?" and "#" forms both
        // give k, while state=other or a missing code give null.
        assertEquals("k", builder.createAuthState("app://r?code=k&state=s1", "s1"));
        assertEquals("k", builder.createAuthState("app://r#code=k&state=s1", "s1"));
        assertNull(builder.createAuthState("app://r?code=k&state=other", "s1"));
        assertNull(builder.createAuthState("app://r?state=s1", "s1"));
    }
}
