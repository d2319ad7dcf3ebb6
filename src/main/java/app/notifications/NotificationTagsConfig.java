/*
 * Groups the settings a notification-tags client is built from: the application, a staging flag,
 * base URL, client id, credentials and a one-argument auth-token callback. Every reference field
 * is null-checked at construction and stored as given, and no field is reassigned afterwards.
 * Equality, hashing and toString are value-based over all six fields.
 */
package app.notifications;

import android.app.Application;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationTagsConfig {
    private final Application application;
    private final boolean isStaging;
    private final String baseUrl;
    private final String clientId;
    private final NotificationTagsCredentials credentials;
    /**
     * Typed as a raw Function1, so its argument and result types are not checked at compile time.
     */
    private final Function1 authTokenHandler;

    public NotificationTagsConfig(Application application, boolean isStaging, String baseUrl, String clientId, NotificationTagsCredentials credentials, Function1 authTokenHandler) {

        // Each check throws with the parameter name if the value is null; isStaging is primitive
        // and needs no check.
        Intrinsics.checkNotNullParameter(application, "application");

        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");

        Intrinsics.checkNotNullParameter(clientId, "clientId");

        Intrinsics.checkNotNullParameter(credentials, "credentials");

        Intrinsics.checkNotNullParameter(authTokenHandler, "authTokenHandler");

        this.application = application;
        this.isStaging = isStaging;
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        this.credentials = credentials;
        this.authTokenHandler = authTokenHandler;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final Function1 getAuthTokenHandler() {
        return this.authTokenHandler;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final NotificationTagsCredentials getCredentials() {
        return this.credentials;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationTagsConfig)) {
            return false;
        }
        NotificationTagsConfig notificationTagsConfig = (NotificationTagsConfig) obj;
        // equals and hashCode use the same six fields, so equal configs hash equally; the handler
        // is compared through its own equals.
        return Intrinsics.areEqual(this.application, notificationTagsConfig.application) && this.isStaging == notificationTagsConfig.isStaging && Intrinsics.areEqual(this.baseUrl, notificationTagsConfig.baseUrl) && Intrinsics.areEqual(this.clientId, notificationTagsConfig.clientId) && Intrinsics.areEqual(this.credentials, notificationTagsConfig.credentials) && Intrinsics.areEqual(this.authTokenHandler, notificationTagsConfig.authTokenHandler);
    }

    @Override
    public int hashCode() {
        int result = this.application.hashCode() * 31;
        boolean isStaging = this.isStaging;
        int stagingHash = isStaging ? 1 : 0;
        // The flag contributes 1 or 0; this check does not change that value.
        if (stagingHash != 0) {
            stagingHash = 1;
        }
        // Each field is added and then multiplied by 31 in declaration order: application,
        // isStaging, baseUrl, clientId, credentials and finally authTokenHandler, which is added
        // without a further multiply.
        return ((((((((result + stagingHash) * 31) + this.baseUrl.hashCode()) * 31) + this.clientId.hashCode()) * 31) + this.credentials.hashCode()) * 31) + this.authTokenHandler.hashCode();
    }

    @Override
    public String toString() {
        Application application = this.application;
        boolean isStaging = this.isStaging;
        String baseUrl = this.baseUrl;
        String clientId = this.clientId;
        NotificationTagsCredentials credentials = this.credentials;
        Function1 authTokenHandler = this.authTokenHandler;
        return "NotificationTagsConfig(application=" + application + ", isStaging=" + isStaging + ", baseUrl=" + baseUrl + ", clientId=" + clientId + ", credentials=" + credentials + ", authTokenHandler=" + authTokenHandler + ")";
    }
}
