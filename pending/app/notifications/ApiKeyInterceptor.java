package app.notifications;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tw.d0_2;
import tw.w_2;

/**
 * Holds one credentials instance for its lifetime; the three header values are read from it on
 * every call.
 */
public final class ApiKeyInterceptor implements w_2 {

    private static final Companion Companion = new Companion(null);

    private final NotificationTagsCredentials credentials;

    private static final class Companion {

        private Companion() {
        }

        // Constructor taking the Kotlin default-argument marker
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ApiKeyInterceptor(NotificationTagsCredentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");

        this.credentials = credentials;
    }

    // Adds the credential headers to every request
    @Override
    public d0_2 a(w_2.a_2 chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // Header names are fixed here; only their values come from credentials.
        return chain.a(chain.o().i().a("X-API-KEY", credentials.getApiKey()).a("X-REALM", credentials.getRealm()).a("X-APP-ID", credentials.getApp()).b());
    }
}
