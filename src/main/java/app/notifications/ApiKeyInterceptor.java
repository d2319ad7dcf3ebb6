/*
 * Adds three credential headers, read from a NotificationTagsCredentials object, to each outgoing
 * OkHttp request before passing it down the chain. The original request object is not modified; a
 * rebuilt copy carrying the headers is sent instead.
 */
package app.notifications;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.Interceptor;

public final class ApiKeyInterceptor implements Interceptor {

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
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        // addHeader appends, so any header of the same name already on the request stays alongside
        // the new one; values are read from credentials on every call.
        return chain.proceed(chain.request().newBuilder().addHeader("X-API-KEY", credentials.getApiKey()).addHeader("X-REALM", credentials.getRealm()).addHeader("X-APP-ID", credentials.getApp()).build());
    }
}
