/*
 * Computes the value of ProfileModule's profile service lazy: it reads the configured base URL,
 * takes the shared OkHttp client from NetworkConfig and builds a Retrofit ProfileService with the
 * shared converter.
 */
package profile;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import kotlin.collections.CollectionsKt;

import com.cysanix.fs2.profile.core.data.ProfileService;

import kotlin.jvm.functions.Function0;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;

import network.NetworkConfig;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Lambda;

final class ProfileServiceProvider extends Lambda implements Function0 {

    public static final ProfileServiceProvider INSTANCE = new ProfileServiceProvider();

    ProfileServiceProvider() {
        super(0);
    }

    @Override
    public final ProfileService invoke() {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        // Throws IllegalStateException if configure has not set the base URL; since the lazy
        // caches its result, the URL is read only on the first build.
        String baseUrl = ProfileModule.access$getBaseUrl(ProfileModule.INSTANCE);
        List<Interceptor> interceptors = CollectionsKt.emptyList();
        OkHttpClient okHttpClient;
        // The shared client is only rebuilt when extra interceptors are present.
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder builder = networkConfig.getOkHttpClient().newBuilder();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            okHttpClient = builder.build();
        } else {
            okHttpClient = networkConfig.getOkHttpClient();
        }
        // The RxJava2 call adapter lets ProfileService methods return RxJava types, and the
        // converter comes from the same NetworkConfig as the client.
        Retrofit build = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(networkConfig.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return (ProfileService) build.create(ProfileService.class);
    }
}
