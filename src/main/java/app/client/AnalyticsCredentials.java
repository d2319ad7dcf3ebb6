package app.client;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value holder. equals and hashCode both cover apiKey, realm and app, so instances with
 * the same three values count as equal map keys.
 */
public final class AnalyticsCredentials {

    private final String apiKey;
    private final String realm;
    private final String app;

    /**
     * Holds the credentials and app information.
     *
     * @param apiKey the api key
     * @param realm  the realm
     * @param app    the which app is being served this is "android" by default
     */
    public AnalyticsCredentials(String apiKey, String realm, String app) {
        this.apiKey = apiKey;
        this.realm = realm;
        this.app = app;
    }

    // Default-argument constructor: app falls back to "android" when bit 4 of mask is set.
    public AnalyticsCredentials(String apiKey, String realm, String app, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When (mask & 4) != 0 the given app is ignored, even if it is non-null. For example, mask
        // 4 or 5 gives "android", while mask 3 keeps app.
        this(apiKey, realm, (mask & 4) != 0 ? "android" : app);
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getApp() {
        return this.app;
    }

    public final String getRealm() {
        return this.realm;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AnalyticsCredentials)) {
            return false;
        } else {
            AnalyticsCredentials that = (AnalyticsCredentials) other;

            if (!Intrinsics.areEqual(this.apiKey, that.apiKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.realm, that.realm)) {
                return false;
            } else if (!Intrinsics.areEqual(this.app, that.app)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Fields are folded in the same order equals compares them, using multiplier 31. A field added
     * to equals must be added here too.
     */
    public int hashCode() {
        var result = this.apiKey.hashCode();
        result = result * 31 + this.realm.hashCode();
        result = result * 31 + this.app.hashCode();
        return result;
    }

    public String toString() {
        return "AnalyticsCredentials(apiKey=" + this.apiKey + ", realm=" + this.realm + ", app=" + this.app + ")";
    }
}
