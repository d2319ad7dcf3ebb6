/*
 * Acts as the Kotlin lazy initializer that builds the authentication repository. When invoked, it
 * reads AuthConfig's base URL and dispatchers, so AuthConfig.configure must have run first; a null
 * value throws through throwUninitializedPropertyAccessException. It then builds a Retrofit
 * instance on NetworkConfig's shared OkHttp client, with NetworkConfig's converter and an RxJava2
 * call adapter, creates AuthApi, and returns an AuthRepository.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.auth.AuthApi;
import app.auth.AuthRepository;

import app.util.CoroutineDispatchers;

import network.NetworkConfig;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

final class ApiProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * This single instance is what AuthConfig hands to LazyKt.lazy.
     */
    public static final ApiProvider INSTANCE = new ApiProvider();

    ApiProvider() {
        super(0);
    }

    @Override
    public final AuthRepository invoke() {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        String baseUrl = AuthConfig.getBaseUrl();
        CoroutineDispatchers dispatchers = null;
        if (baseUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
            baseUrl = null;
        }
        // The interceptor list is always empty here, so the else branch runs and the shared client
        // is used without being rebuilt.
        List<Interceptor> interceptors = CollectionsKt.emptyList();
        OkHttpClient client;
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder builder = networkConfig.getOkHttpClient().newBuilder();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        } else {
            client = networkConfig.getOkHttpClient();
        }
        OkHttpClient okHttpClient = client;
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(networkConfig.getRetrofitFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        // Retrofit builds the AuthApi implementation from the interface's annotations at this
        // point.
        Object api = retrofit.create(AuthApi.class);
        CoroutineDispatchers configuredDispatchers = AuthConfig.getDispatchers();
        if (configuredDispatchers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispatchers");
        } else {
            dispatchers = configuredDispatchers;
        }
        return new AuthRepository((AuthApi) api, dispatchers);
    }
}
