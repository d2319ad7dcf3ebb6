/*
 * OkHttp interceptor that copies the three values from one AnalyticsCredentials onto each request
 * before passing it down the chain.
 */
package app.client;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiKeyInterceptor
implements Interceptor {
    private static final Placeholder placeholder = new Placeholder(null);
    private final AnalyticsCredentials credentials;

    public ApiKeyInterceptor(AnalyticsCredentials credentials) {
        this.credentials = credentials;
    }

    // Adds the analytics credentials as headers to every outgoing request.
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers ends up sending both values.
        Request request = chain.request().newBuilder().addHeader("X-API-KEY", this.credentials.getApiKey()).addHeader("X-REALM", this.credentials.getRealm()).addHeader("X-APP-ID", this.credentials.getApp()).build();
        // The response is returned untouched, and an IOException from proceed propagates to the
        // caller.
        Response response = chain.proceed(request);
        return response;
    }

    private static final class Placeholder {
        public Placeholder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Placeholder() {}
    }
}
