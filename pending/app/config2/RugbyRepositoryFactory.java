package app.config2;

import com.cysanix.rugby.core.data.RugbyRepository;
import com.cysanix.rugby.core.data.clients.RugbyApiService;

import java.util.List;

import app.network.NetworkConfig;
import app.util.CoroutineDispatchers;

import headers.ApiHeadersInterceptor;

import kotlin.collections.CollectionsKt;

import sx.u_2;

import tw.w_2;
import tw.z_2;

import tx.h_2;

public final class RugbyRepositoryFactory {
    public static final RugbyRepositoryFactory INSTANCE = new RugbyRepositoryFactory();

    private RugbyRepositoryFactory() {
    }

    /**
     * Reads the base URL at call time, so AppConfig must be initialised first.
     */
    private final RugbyApiService createApiService() {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        String baseUrl = AppConfig.INSTANCE.getBaseUrl();
        List interceptors = CollectionsKt.listOf(ApiHeadersInterceptor.INSTANCE);
        z_2 okHttpClient;
        // Extra interceptors go on a copy of the shared client.
        if (!interceptors.isEmpty()) {
            z_2.a_2 builder = networkConfig.getOkHttpClient().F();
            for (w_2 interceptor : (List<w_2>) interceptors) {
                builder.a(interceptor);
            }
            okHttpClient = builder.b();
        } else {
            okHttpClient = networkConfig.getOkHttpClient();
        }
        return (RugbyApiService) new u_2.b_2().c(baseUrl).g(okHttpClient).b(networkConfig.getHttpUrl()).a(h_2.d()).e().b(RugbyApiService.class);
    }

    public final RugbyRepository createRepository() {
        // 15 sets the low four bits, one for each of the four null arguments.
        return new RugbyRepository(new CoroutineDispatchers(null, null, null, null, 15, null), createApiService());
    }
}
