/*
 * Builds a RugbyRepository over a Retrofit RugbyApiService aimed at AppConfig's base URL. The
 * service uses NetworkConfig's shared OkHttp client extended with the API header interceptor,
 * NetworkConfig's converter factory and an RxJava2 call adapter. AppConfig.getBaseUrl throws until
 * AppConfig.init has run, so no repository can be created before configuration.
 */
package app.config2;

import com.cysanix.rugby.core.data.RugbyRepository;
import com.cysanix.rugby.core.data.clients.RugbyApiService;

import java.util.List;

import network.NetworkConfig;
import app.util.CoroutineDispatchers;

import headers.ApiHeadersInterceptor;

import kotlin.collections.CollectionsKt;

import retrofit2.Retrofit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RugbyRepositoryFactory {
    public static final RugbyRepositoryFactory INSTANCE = new RugbyRepositoryFactory();

    private RugbyRepositoryFactory() {
    }

    private final RugbyApiService createApiService() {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        String baseUrl = AppConfig.INSTANCE.getBaseUrl();
        // The list holds exactly one interceptor, so the copying branch below is the one taken.
        List interceptors = CollectionsKt.listOf(ApiHeadersInterceptor.INSTANCE);
        OkHttpClient okHttpClient;
        // Extra interceptors go on a copy of the shared client.
        if (!interceptors.isEmpty()) {
            // newBuilder yields a separate client that shares the original's connection pool and
            // dispatcher, so the shared client itself gains no interceptor.
            OkHttpClient.Builder builder = networkConfig.getOkHttpClient().newBuilder();
            for (Interceptor interceptor : (List<Interceptor>) interceptors) {
                builder.addInterceptor(interceptor);
            }
            okHttpClient = builder.build();
        } else {
            okHttpClient = networkConfig.getOkHttpClient();
        }
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so the configured
        // base URL must keep its trailing slash.
        return (RugbyApiService) new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(networkConfig.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(RugbyApiService.class);
    }

    public final RugbyRepository createRepository() {
        // Each call builds a fresh service and repository; AppConfig caches the one it keeps.
        return new RugbyRepository(new CoroutineDispatchers(null, null, null, null, 15, null), createApiService());
    }
}
