/*
 * Holds process-wide app configuration in static fields and hands out a lazily built data
 * repository. init must run before any getter, either directly or through configure$default, which
 * fills in defaults and then calls init. Until a field is set, its getter throws through
 * Intrinsics.throwUninitializedPropertyAccessException with the field name. getRepository builds
 * the repository on its first call through RepositoryProvider and RugbyRepositoryFactory, which
 * read getBaseUrl at that moment. The base URL in effect then is fixed into the cached repository,
 * so later setBaseUrl calls do not reach it.
 */
package app.config2;

import com.cysanix.rugby.core.data.providers.RugbyDataSource;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppConfig {
    private static String appId;
    /**
     * Public, so it can be written directly as well as through setApiKey and setBaseUrl; direct
     * writes skip the non-null check those setters apply.
     */
    public static String apiKey;
    public static String baseUrl;
    private static String clientId;
    private static DataProvider defaultProvider;
    public static final AppConfig INSTANCE = new AppConfig();
    /**
     * Kotlin lazy value: RepositoryProvider runs once, on the first getRepository call, and the
     * result is cached from then on.
     */
    private static final Lazy repository = LazyKt.lazy(RepositoryProvider.INSTANCE);

    private AppConfig() {
    }

    // Each set bit in the mask replaces the matching argument with its default.
    public static void configure$default(AppConfig appConfig, String appId, String clientId, String apiKey, boolean useStaging, String baseUrl, DataProvider dataProvider, int mask, Object marker) {
        if ((mask & 1) != 0) {
            appId = "android";
        }
        if ((mask & 16) != 0) {
            // Example: mask 16 with useStaging true keeps the given appId and provider but
            // replaces baseUrl with the staging feed. clientId and apiKey have no default here and
            // are always taken as passed.
            baseUrl = useStaging ? "https://feeds-stage.example/" : "https://feeds.example/";
        }
        if ((mask & 32) != 0) {
            dataProvider = DataProvider.RugbyVizProvider.INSTANCE;
        }
        // init rejects any argument that is still null, so a null clientId or apiKey fails there.
        appConfig.init(appId, clientId, apiKey, useStaging, baseUrl, dataProvider);
    }

    /**
     * The field is unset until init or setApiKey runs; on null, the field name is passed to Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final String getApiKey() {
        String value = apiKey;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiKey");
        return null;
    }

    public final String getAppId() {
        String value = appId;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appId");
        return null;
    }

    public final String getBaseUrl() {
        String value = baseUrl;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
        return null;
    }

    public final String getClientId() {
        String value = clientId;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clientId");
        return null;
    }

    public final DataProvider getDefaultProvider() {
        DataProvider dataProvider = defaultProvider;
        if (dataProvider != null) {
            return dataProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defaultProvider");
        return null;
    }

    public final RugbyDataSource getRepository() {
        return (RugbyDataSource) repository.getValue();
    }

    /**
     * All five non-null checks run before any field is written, so a rejected argument leaves the
     * earlier configuration untouched.
     */
    public final void init(String appId, String clientId, String apiKey, boolean useStaging, String baseUrl, DataProvider dataProvider) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(dataProvider, "defaultProvider");
        AppConfig.appId = appId;
        AppConfig.clientId = clientId;
        setBaseUrl(baseUrl);
        setApiKey(apiKey);
        defaultProvider = dataProvider;
    }

    public final void setApiKey(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        apiKey = value;
    }

    public final void setBaseUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        baseUrl = value;
    }
}
