/*
 * Holds the three non-null strings that ApiKeyInterceptor sends as request headers: an API key, a
 * realm and an app identifier. It is an immutable value type whose equality and hash depend on all
 * three strings.
 */
package app.notifications;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationTagsCredentials {
    private final String apiKey;
    private final String realm;
    private final String app;

    public NotificationTagsCredentials(String apiKey, String realm, String app) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(realm, "realm");
        Intrinsics.checkNotNullParameter(app, "app");
        this.apiKey = apiKey;
        this.realm = realm;
        this.app = app;
    }

    // Kotlin default-argument constructor: bit 4 of the mask selects the default app
    public NotificationTagsCredentials(String apiKey, String realm, String app, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 with app null gives app "android"; with mask 0 the passed app is kept,
        // and a null app then fails the null check. Bits 1 and 2 are not read, so apiKey and realm
        // must always be supplied.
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationTagsCredentials)) {
            return false;
        }
        NotificationTagsCredentials notificationTagsCredentials = (NotificationTagsCredentials) obj;
        // Compares all three strings by value, in the same order the hash uses.
        return Intrinsics.areEqual(this.apiKey, notificationTagsCredentials.apiKey) && Intrinsics.areEqual(this.realm, notificationTagsCredentials.realm) && Intrinsics.areEqual(this.app, notificationTagsCredentials.app);
    }

    @Override
    public int hashCode() {
        // Example with strings "a", "b", "c" (hashes 97, 98, 99): (97*31+98)*31+99 = 96354.
        return (((this.apiKey.hashCode() * 31) + this.realm.hashCode()) * 31) + this.app.hashCode();
    }

    @Override
    public String toString() {
        String apiKey = this.apiKey;
        String realm = this.realm;
        String app = this.app;
        return "NotificationTagsCredentials(apiKey=" + apiKey + ", realm=" + realm + ", app=" + app + ")";
    }
}
