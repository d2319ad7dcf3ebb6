/*
 * Builds, once per provider, the HTTP service and local storage that each sign-in provider needs,
 * and hands them out through static getters and factory objects. The outer singleton captures the
 * Application from SocialAuth. Each of the five login classes reads its base URL from a string
 * resource, builds a Retrofit service over the shared NetworkConfig HTTP client, and opens its own
 * private SharedPreferences file in a static block. Its nested Factory, exposed as Companion,
 * combines that service and those preferences into a provider object. Stream alone adds
 * interceptors that keep Set-Cookie values in its preferences and send them back on later
 * requests, while ElraTecPrefs has no network part and only wraps its preferences in a repository.
 */
package app.auth.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import auth.ElraTecAuthRepository;

import com.cysanix.auth.providers.green4.Green4LoginService;
import com.cysanix.auth.providers.green4.Green4Provider;
import com.cysanix.auth.providers.mpp.MppLoginService;
import com.cysanix.auth.providers.mpp.MppProvider;
import com.cysanix.auth.providers.purpose.PurposeLoginService;
import com.cysanix.auth.providers.purpose.PurposeProvider;
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceLoginService;
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceProvider;
import com.cysanix.auth.providers.stream.StreamLoginProvider;
import com.cysanix.auth.providers.stream.StreamLoginService;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.cysanix.auth.common.TokenType;

import network.NetworkConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Authentication config
 */
public final class AuthConfig {
    /**
     * Eager singleton; the private constructor below stops other instances being made.
     */
    public static final AuthConfig INSTANCE = new AuthConfig();
    /**
     * Captured once, when AuthConfig is initialized. Every nested static block calls getString or
     * getSharedPreferences on it, so SocialAuth must already hold the app before any nested class
     * is first touched, or those calls run on null.
     */
    private static final Application application = SocialAuth.INSTANCE.getApp();

    private AuthConfig() {}

    public static final Application getApplication() {
        return application;
    }

    /**
     * Configuration for Green4 authentication
     */
    public static abstract class Green4Auth {

        /**
         * Declared above the static block because static initializers run in textual order. The
         * first access to Companion or to a static getter runs the block below once per class
         * loader.
         */
        public static final Factory Companion = new Factory(null);
        private static final Green4LoginService loginService;
        private static final SharedPreferences prefs;

        static {
            NetworkConfig networkConfig = NetworkConfig.INSTANCE;
            // If Retrofit rejects this URL (malformed, or a path not ending in "/"), the exception
            // escapes class initialization and Green4Auth stays unusable for the rest of the
            // process.
            String url = getApplication().getString(AuthUrlRes.green4AuthUrl);

            // No extra interceptors for this provider.
            List<Interceptor> interceptors = CollectionsKt.emptyList();
            OkHttpClient httpClient;
            // With an empty list the shared client is reused as is. Otherwise newBuilder derives a
            // client that keeps the shared client's settings and connection pool, and adds
            // interceptors without changing the shared client.
            if (!interceptors.isEmpty()) {
                OkHttpClient.Builder builder = networkConfig.httpClient().newBuilder();
                for (Interceptor interceptor: interceptors) {
                    builder.addInterceptor(interceptor);
                }
                httpClient = builder.build();
            } else {
                httpClient = networkConfig.httpClient();
            }

            // The converter from NetworkConfig decodes request and response bodies. The RxJava 2
            // adapter lets the service methods return RxJava 2 types instead of Call.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient)
                    .addConverterFactory(networkConfig.converterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Retrofit returns a proxy that turns each annotated interface method into an HTTP
            // call against the base URL.
            loginService = retrofit.create(Green4LoginService.class);

            // A separate file per provider keeps their stored keys from colliding. MODE_PRIVATE
            // limits access to this app.
            prefs = getApplication().getSharedPreferences("Green4Prefs", Context.MODE_PRIVATE);
        }

        /**
         * Login service
         */
        public static final Green4LoginService getLoginService() {
            return loginService;
        };

        /**
         * Preferences
         */
        public static final SharedPreferences getPrefs() {
            return prefs;
        };

        /**
         * Green4 provider factory
         */
        public static final class Factory {
            /**
             * The marker is ignored and Companion passes null. The call only forwards to the
             * private constructor.
             */
            public Factory(DefaultConstructorMarker marker) {
                this();
            }

            private Factory() {
            }

            public final Green4Provider createProvider() {
                // Each call builds a new provider, but every provider shares the one service and
                // preferences object above, so state written by one is seen by the others.
                return new Green4Provider(getLoginService(), getPrefs(), TokenType.JWT);
            }
        }
    }

    /**
     * Configuration for MPP authentication
     */
    public static abstract class MppAuth {

        public static final Factory Companion = new Factory(null);
        private static final MppLoginService loginService;
        private static final SharedPreferences prefs;

        static {
            NetworkConfig networkConfig = NetworkConfig.INSTANCE;
            // Built like Green4Auth, but against the MPP URL resource and the MppPrefs file.
            String url = getApplication().getString(AuthUrlRes.mppAuthUrl);

            List<Interceptor> interceptors = CollectionsKt.emptyList();
            OkHttpClient httpClient;
            if (!interceptors.isEmpty()) {
                OkHttpClient.Builder builder = networkConfig.httpClient().newBuilder();
                for (Interceptor interceptor: interceptors) {
                    builder.addInterceptor(interceptor);
                }
                httpClient = builder.build();
            } else {
                httpClient = networkConfig.httpClient();
            }

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient)
                    .addConverterFactory(networkConfig.converterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            loginService = retrofit.create(MppLoginService.class);

            prefs = getApplication().getSharedPreferences("MppPrefs", Context.MODE_PRIVATE);
        }

        /**
         * Login service
         */
        public static final MppLoginService getLoginService() {
            return loginService;
        }

        /**
         * Preferences
         */
     public static final SharedPreferences getPrefs() {
            return prefs;
        };

        /**
         * Mpp provider factory
         */
        public static final class Factory {
            public Factory(DefaultConstructorMarker marker) {
                this();
            }

            private Factory() {
            }

            public final MppProvider createProvider() {
                // Uses the class-wide service and preferences with JWT tokens, like Green4.
                return new MppProvider(MppAuth.getLoginService(), MppAuth.getPrefs(), TokenType.JWT);
            }
        }
    }


    /**
     * Configuration for Purpose authentication, built the same way as the classes above with its
     * own URL and PurposePrefs file.
     */
    public static abstract class PurposeAuth {

        public static final Factory Companion = new Factory(null);
        private static final PurposeLoginService loginService;
        private static final SharedPreferences prefs;

        static {
            NetworkConfig networkConfig = NetworkConfig.INSTANCE;
            String url = getApplication().getString(AuthUrlRes.purposeAuthUrl);

            List<Interceptor> interceptors = CollectionsKt.emptyList();
            OkHttpClient httpClient;
            if (!interceptors.isEmpty()) {
                OkHttpClient.Builder builder = networkConfig.httpClient().newBuilder();
                for (Interceptor interceptor: interceptors) {
                    builder.addInterceptor(interceptor);
                }
                httpClient = builder.build();
            } else {
                httpClient = networkConfig.httpClient();
            }

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient)
                    .addConverterFactory(networkConfig.converterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            loginService = retrofit.create(PurposeLoginService.class);

            prefs = getApplication().getSharedPreferences("PurposePrefs", Context.MODE_PRIVATE);
        }

        /**
         * Login service
         */
        public static final PurposeLoginService getLoginService() {
            return loginService;
        }

        /**
         * Preferences
         */
        public static final SharedPreferences getPrefs() {
            return prefs;
        }

        /**
         * Purpose provider factory
         */
        public static final class Factory {
            public Factory(DefaultConstructorMarker marker) {
                this();
            }

            private Factory() {
            }

            public final PurposeProvider createProvider() {
                // New provider per call over the one shared service and preferences.
                return new PurposeProvider(getLoginService(), getPrefs(), TokenType.JWT);
            }
        }
    }

    /**
     * Configuration for SportsAlliance authentication
     */
    public static abstract class SportsAllianceAuth {

        public static final Factory Companion = new Factory(null);
        private static final SportsAllianceLoginService loginService;
        private static final SharedPreferences prefs;

        static {
            NetworkConfig networkConfig = NetworkConfig.INSTANCE;
            // Same construction as Green4Auth, using the SportsAlliance URL resource and the
            // SportsAlliancePrefs file.
            String url = getApplication().getString(AuthUrlRes.sportsAllianceAuthUrl);

            List<Interceptor> interceptors = CollectionsKt.emptyList();
            OkHttpClient httpClient;
            if (!interceptors.isEmpty()) {
                OkHttpClient.Builder builder = networkConfig.httpClient().newBuilder();
                for (Interceptor interceptor: interceptors) {
                    builder.addInterceptor(interceptor);
                }
                httpClient = builder.build();
            } else {
                httpClient = networkConfig.httpClient();
            }

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient)
                    .addConverterFactory(networkConfig.converterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            loginService = retrofit.create(SportsAllianceLoginService.class);

            prefs = getApplication().getSharedPreferences("SportsAlliancePrefs", Context.MODE_PRIVATE);
        }

        /**
         * Login service
         */
        public static final SportsAllianceLoginService getLoginService() {
            return loginService;
        }

        /**
         * Preferences
         */
        public static final SharedPreferences getPrefs() {
            return prefs;
        }

        /**
         * SportsAlliance provider factory
         */
        public static final class Factory {
            public Factory(DefaultConstructorMarker marker) {
                this();
            }

            private Factory() {
            }

            public final SportsAllianceProvider createProvider() {
                // New provider per call, JWT tokens, shared service and preferences.
                return new SportsAllianceProvider(getLoginService(), getPrefs(), TokenType.JWT);
            }
        }
    }

    /**
     * Configuration for Stream authentication
     */
    public static abstract class StreamAuth {

        public static final Factory Companion = new Factory(null);
        private static final StreamLoginService loginService;
        private static final SharedPreferences prefs;

        static {
            NetworkConfig networkConfig = NetworkConfig.INSTANCE;
            String url = getApplication().getString(AuthUrlRes.streamAuthUrl);

            // Unlike the other providers, this list is never empty: the cookie saver comes first,
            // then the injector. OkHttp runs application interceptors in the order added, so the
            // saver wraps the injector. A request passes the saver, gets its Cookie headers from
            // the injector and goes out, and the response returns through the injector to the
            // saver, which stores it.
            List<Interceptor> interceptors = Factory.getInterceptors(Companion);
            OkHttpClient httpClient;
            if (!interceptors.isEmpty()) {
                OkHttpClient.Builder builder = networkConfig.httpClient().newBuilder();
                for (Interceptor interceptor: interceptors) {
                    builder.addInterceptor(interceptor);
                }
                httpClient = builder.build();
            } else {
                httpClient = networkConfig.httpClient();
            }

            Retrofit retrofit = (new Retrofit.Builder())
                    .baseUrl(url)
                    .client(httpClient)
                    .addConverterFactory(networkConfig.converterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            loginService = retrofit.create(StreamLoginService.class);

            // Assigned after the interceptors are built. This works because they read getPrefs
            // only when a request runs, which happens after this block finishes.
            prefs = getApplication().getSharedPreferences("StreamPrefs", Context.MODE_PRIVATE);
        }

        /**
         * Login service
         */
        public static final StreamLoginService getLoginService() {
            return loginService;
        }

        /**
         * Preferences
         */
        public static final SharedPreferences getPrefs() {
            return prefs;
        }

        /**
         * StreamLogin provider factory
         */
        public static final class Factory {
            public Factory(DefaultConstructorMarker marker) {
                this();
            }

            private Factory() {
            }

            private final Interceptor cookieSaver() {
                // A method reference fits Interceptor because intercept is its single abstract
                // method.
                return Factory::saveCookies;
            }

            private final Interceptor cookieInjector() {
                return Factory::injectCookies;
            }


            /**
             * Stores the cookies of a response that sets any.
             */
            private static final Response saveCookies(Interceptor.Chain chain) throws java.io.IOException {
                // Proceeds first; only the response's headers are stored.
                Response response = chain.proceed(chain.request());
                // A response without Set-Cookie leaves the stored cookies untouched.
                if (!response.headers("Set-Cookie").isEmpty()) {
                    // The HashSet drops duplicate header values. Each value is stored whole,
                    // including any attributes after the first semicolon.
                    HashSet<String> cookies = new HashSet<>();
                    for (String cookie : response.headers("Set-Cookie")) {
                        cookies.add(cookie);
                    }

                    if (!cookies.isEmpty()) {
                        // putStringSet replaces the whole stored set. If {a=1, b=2} is stored and
                        // a response sets only a=3, the store becomes {a=3}. apply updates the
                        // in-memory preferences at once and writes to disk later, so the next
                        // request already sees the new set.
                        getPrefs().edit().putStringSet("prefCookies", cookies).apply();
                    }
                }
                return response;
            }

            /**
             * Adds the stored cookies to the request.
             */
            private static final Response injectCookies(Interceptor.Chain chain) throws java.io.IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // Each stored value goes out as its own Cookie header; an empty set adds none.
                Set<String> cookies = getPrefs().getStringSet("prefCookies", SetsKt.emptySet());
                if (cookies == null) {
                    cookies = SetsKt.emptySet();
                }

                for (String cookie : cookies) {
                    requestBuilder.addHeader("Cookie", cookie);
                }

                return chain.proceed(requestBuilder.build());
            }

            /**
             * Order matters here; see the comment where the static block reads this list.
             */
            private final List<Interceptor> interceptors() {
                return CollectionsKt.listOf(
                        this.cookieSaver(), this.cookieInjector());
            }

            public final StreamLoginProvider createProvider() {
                // Stream providers get SESSION_ID tokens, where the other login providers get JWT.
                return new StreamLoginProvider(getLoginService(), getPrefs(), TokenType.SESSION_ID);
            }

            /**
             * Static bridge that lets the outer static block reach the private interceptors()
             * through Companion.
             */
            public static final List<Interceptor> getInterceptors(Factory factory) {
                return factory.interceptors();
            }
        }
    }

    /**
     * Fan score shared prefs
     */
    public static abstract class ElraTecPrefs {

        /**
         * ElraTec has no Retrofit service; only preferences are set up.
         */
        public static final ElraTecFactory Companion = new ElraTecFactory(null);
        private static final SharedPreferences prefs;

        static {
            // Opened on first access to ElraTecPrefs, through the same Application captured by
            // AuthConfig.
            prefs = getApplication().getSharedPreferences("ElraTecPrefs", Context.MODE_PRIVATE);
        }

        public static final SharedPreferences getPrefs() {
            return prefs;
        }

        /**
         * Factory for fan score shared prefs
         */
        public static final class ElraTecFactory {
            /**
             * Ignores the marker and forwards to the private constructor, as in the other
             * factories.
             */
            public ElraTecFactory(DefaultConstructorMarker marker) {
                this();
            }

            private ElraTecFactory() {
            }

            /**
             * Each call returns a new repository, but all of them wrap the same ElraTecPrefs file.
             */
            public final ElraTecAuthRepository createClient() {
                return new ElraTecAuthRepository(getPrefs());
            }
        }
    }
}
