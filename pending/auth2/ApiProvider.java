package auth2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.auth.AuthApi;
import app.auth.AuthRepository;

import app.util.CoroutineDispatchers;

import network.NetworkConfig;

import kotlin.collections.CollectionsKt;

import tw.w_2;
import tw.z_2;

import tx.h_2;

final class ApiProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ApiProvider INSTANCE = new ApiProvider();

    ApiProvider() {
        super(0);
    }

    /**
     * Builds the auth repository from AuthConfig's baseUrl and dispatchers, so both must already
     * be set by configure.
     */
    @Override
    public final AuthRepository invoke() {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        String baseUrl = AuthConfig.getBaseUrl();
        CoroutineDispatchers dispatchers = null;
        if (baseUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
            baseUrl = null;
        }
        List<w_2> interceptors = CollectionsKt.emptyList();
        z_2 client;
        // With no interceptors the shared client is reused as is; otherwise each one is added, in
        // list order, to a builder taken from it.
        if (!interceptors.isEmpty()) {
            z_2.a_2 builder = networkConfig.getOkHttpClient().F();
            for (w_2 interceptor : interceptors) {
                builder.a(interceptor);
            }
            client = builder.b();
        } else {
            client = networkConfig.getOkHttpClient();
        }
        z_2 okHttpClient = client;
        sx.u_2 retrofit = new sx.u_2.b_2().c(baseUrl).g(okHttpClient).b(networkConfig.getRetrofitFactory()).a(h_2.d()).e();
        Object api = retrofit.b(AuthApi.class);
        // The local dispatchers stays null unless AuthConfig holds a value.
        CoroutineDispatchers configuredDispatchers = AuthConfig.getDispatchers();
        if (configuredDispatchers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispatchers");
        } else {
            dispatchers = configuredDispatchers;
        }
        return new AuthRepository((AuthApi) api, dispatchers);
    }
}
