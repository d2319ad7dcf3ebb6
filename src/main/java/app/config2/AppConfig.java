package app.config2;

import com.cysanix.rugby.core.data.providers.RugbyDataSource;

import et.t_2;

import rs.m_2;
import rs.n_2;

public final class AppConfig {
    private static String appId;
    public static String apiKey;
    public static String baseUrl;
    private static String clientId;
    private static DataProvider defaultProvider;
    public static final AppConfig INSTANCE = new AppConfig();
    /**
     * The value comes from RepositoryProvider, which reads getBaseUrl through the factory, so init
     * must have run before getRepository is first called.
     */
    private static final m_2 repository = n_2.a(RepositoryProvider.INSTANCE);

    private AppConfig() {
    }

    // Each set bit in the mask replaces the matching argument with its default.
    public static void configure$default(AppConfig appConfig, String appId, String clientId, String apiKey, boolean useStaging, String baseUrl, DataProvider dataProvider, int mask, Object marker) {
        // Only bits 1, 16 and 32 have defaults. For example, mask 49 (1 + 16 + 32) fills appId,
        // baseUrl and the provider, while clientId and apiKey are always taken from the caller.
        if ((mask & 1) != 0) {
            appId = "android";
        }
        if ((mask & 16) != 0) {
            // useStaging is read even when baseUrl is defaulted, so it picks between the two feed
            // hosts.
            baseUrl = useStaging ? "https://feeds-stage.example/" : "https://feeds.example/";
        }
        if ((mask & 32) != 0) {
            dataProvider = DataProvider.RugbyVizProvider.INSTANCE;
        }
        appConfig.init(appId, clientId, apiKey, useStaging, baseUrl, dataProvider);
    }

    /**
     * The field is unset until init or setApiKey runs; on null, the field name is passed to t_2.u.
     */
    public final String getApiKey() {
        String value = apiKey;
        if (value != null) {
            return value;
        }
        t_2.u("apiKey");
        return null;
    }

    public final String getAppId() {
        String value = appId;
        if (value != null) {
            return value;
        }
        t_2.u("appId");
        return null;
    }

    public final String getBaseUrl() {
        String value = baseUrl;
        if (value != null) {
            return value;
        }
        t_2.u("baseUrl");
        return null;
    }

    public final String getClientId() {
        String value = clientId;
        if (value != null) {
            return value;
        }
        t_2.u("clientId");
        return null;
    }

    public final DataProvider getDefaultProvider() {
        DataProvider dataProvider = defaultProvider;
        if (dataProvider != null) {
            return dataProvider;
        }
        t_2.u("defaultProvider");
        return null;
    }

    public final RugbyDataSource getRepository() {
        return (RugbyDataSource) repository.getValue();
    }

    /**
     * useStaging is not stored here; it only matters in configure$default when choosing the
     * default baseUrl. All five values are checked before any field is assigned.
     */
    public final void init(String appId, String clientId, String apiKey, boolean useStaging, String baseUrl, DataProvider dataProvider) {
        t_2.g(appId, "appId");
        t_2.g(clientId, "clientId");
        t_2.g(apiKey, "apiKey");
        t_2.g(baseUrl, "baseUrl");
        t_2.g(dataProvider, "defaultProvider");
        AppConfig.appId = appId;
        AppConfig.clientId = clientId;
        setBaseUrl(baseUrl);
        setApiKey(apiKey);
        defaultProvider = dataProvider;
    }

    public final void setApiKey(String value) {
        t_2.g(value, "<set-?>");
        apiKey = value;
    }

    public final void setBaseUrl(String value) {
        t_2.g(value, "<set-?>");
        baseUrl = value;
    }
}
