/*
 * Builds the prize gate the first time the SDK's lazy prize repository is read. It creates a
 * Retrofit PrizesApi on the content CDN URL with the shared NetworkConfig client and converter and
 * an RxJava 2 call adapter. It then reads two boolean resource flags, makes a RegionChecker, takes
 * the client id and hands all five to PrizesGate. initialize must already have set both the app
 * context and the client id, or the matching read throws.
 */
package elratec;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import network.NetworkConfig;

import predictor.prizes.PrizesGate;

import app.prizes.api.PrizesApi;

import app.region.RegionChecker;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

final class ElratecRepositoryInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ElratecRepositoryInitializer INSTANCE = new ElratecRepositoryInitializer();

    ElratecRepositoryInitializer() {
        super(0);
    }

    @Override
    public final PrizesGate invoke() {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        Context appContext = ElratecSdk.getAppContext();
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext = null;
        }
        String string = appContext.getString(StringIds.stringCdnUrl);
        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.s…elratec_content_cdn_url)");
        List<Interceptor> interceptors = CollectionsKt.emptyList();
        OkHttpClient httpClient;
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder builder = networkConfig.getHttpClient().newBuilder();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            httpClient = builder.build();
        } else {
            httpClient = networkConfig.getHttpClient();
        }
        // The URL resource must end in a slash, since Retrofit's build throws
        // IllegalArgumentException otherwise.
        PrizesApi prizesApi = (PrizesApi) new retrofit2.Retrofit.Builder().baseUrl(string).client(httpClient).addConverterFactory(networkConfig.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(PrizesApi.class);
        Application appContext2 = ElratecSdk.getAppContext();
        if (appContext2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext2 = null;
        }
        // featureFlagB becomes PrizesGate's second argument and featureFlagA, which the content
        // initializer also reads, its third.
        boolean zBoolean = appContext2.getResources().getBoolean(DrawableIds.featureFlagB);
        Application appContext3 = ElratecSdk.getAppContext();
        if (appContext3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext3 = null;
        }
        boolean zBoolean2 = appContext3.getResources().getBoolean(DrawableIds.featureFlagA);
        Application appContext4 = ElratecSdk.getAppContext();
        if (appContext4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext4 = null;
        }
        RegionChecker regionChecker = new RegionChecker(appContext4);
        // Throws UninitializedPropertyAccessException if no client id has been set; initialize
        // sets it from string resources.
        String clientId = ElratecSdk.INSTANCE.getClientId();
        return new PrizesGate(prizesApi, zBoolean, zBoolean2, regionChecker, clientId);
    }
}
