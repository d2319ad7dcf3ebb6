/*
 * Holds process-wide web auth settings in static fields: a base URL, a URL builder and coroutine
 * dispatchers. init must run before either getter is used, or the getter throws an
 * uninitialized-property exception. initDefault lets callers leave out the builder and get a
 * default one instead.
 */
package app.cookies;

import app.util.CoroutineDispatchers;

import auth2.AuthUrlBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class WebAuthConfig {

    public static final WebAuthConfig INSTANCE = new WebAuthConfig();
    public static String webBaseUrl;
    public static AuthUrlBuilder webAuthUrlHelper;
    private static CoroutineDispatchers dispatchers;

    private WebAuthConfig() {}    // Prevent instantiation

    /**
     * Default-argument entry point where bit 4 of i marks the builder as omitted. With i = 4 it
     * swaps in a builder that delegates to the AuthUrlBuilderDefaults helpers; with i = 0 it keeps
     * the builder passed in. Either way it then calls init on the given instance.
     */
    public static void initDefault(WebAuthConfig webAuthConfig, String str, CoroutineDispatchers coroutineDispatchers, AuthUrlBuilder authUrlBuilder, int i, Object obj) {
        if ((i & 4) != 0) {
            authUrlBuilder = new AuthUrlBuilder() {
                @Override
                public String createAuthState(String str, String str2) {
                    return AuthUrlBuilder.AuthUrlBuilderDefaults.extractCode(this, str, str2);
                }
                @Override
                public String buildUrl(String str, String str2, String str3, String str4) {
                    return AuthUrlBuilder.AuthUrlBuilderDefaults.buildAuthorizeUrl(this, str, str2, str3, str4);
                }
            };
        }
        webAuthConfig.init(str, coroutineDispatchers, authUrlBuilder);
    }

    /**
     * Reads a static field shared by all instances, and throws until init or the setter has stored
     * a builder.
     */
    public final AuthUrlBuilder getWebAuthUrlHelper() {
        AuthUrlBuilder builder = webAuthUrlHelper;
        if (builder != null) {
            return builder;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webAuthUrlHelper");
            return null;
        }
    }

    public final String getWebBaseUrl() {
        String baseUrl = webBaseUrl;
        if (baseUrl != null) {
            return baseUrl;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webBaseUrl");
            return null;
        }
    }

    /**
     * Checks all three arguments for null before storing any of them, so a null argument throws
     * and leaves the earlier values in place.
     */
    public final void init(String baseUrl, CoroutineDispatchers coroutineDispatchers, AuthUrlBuilder builder) {
        Intrinsics.checkNotNullParameter(baseUrl, "webBaseUrl");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(builder, "webAuthUrlHelper");
        setWebBaseUrl(baseUrl);
        dispatchers = coroutineDispatchers;
        setWebAuthUrlHelper(builder);
    }

    public final void setWebAuthUrlHelper(AuthUrlBuilder authUrlBuilder) {
        Intrinsics.checkNotNullParameter(authUrlBuilder, "<set-?>");
        webAuthUrlHelper = authUrlBuilder;
    }

    public final void setWebBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "<set-?>");
        webBaseUrl = baseUrl;
    }
}
