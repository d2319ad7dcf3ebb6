/*
 * Builds the OddsRepository that BettingSdk caches in its lazy field. It creates two Retrofit
 * services, one for each base URL read from string resources, plus a storage object and a region
 * checker built from the same Application. These are passed, with the AuthRepository from
 * ElraTecConfig, a boolean resource and the debug flag, into the repository. Every value comes
 * from BettingSdk's static state at the moment invoke runs.
 */
package betting;

import android.app.Application;

import app.betting.api.OddsApi;
import app.betting.api.VerifyOddsApi;
import betting.repository.OddsRepository;
import betting.storage.BettingStorage;
import app.brivavex.ElraTecConfig;
import app.error.AuthRepository;
import app.region.RegionChecker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import network.NetworkConfig;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Extends Kotlin's Lambda with arity 0 through super(0), so the single shared INSTANCE can be
 * handed to LazyKt.lazy as a no-argument function.
 */
final class ServiceFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    ServiceFactory() {
        super(0);
    }

    @Override
    public final OddsRepository invoke() {
        // The AuthRepository is taken from ElraTecConfig.instance, not created here.
        AuthRepository authRepository = ElraTecConfig.instance.getAuthRepository();
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        Application appContext = BettingSdk.getAppContext();
        Application application = null;
        // Each of these null checks calls Intrinsics.throwUninitializedPropertyAccessException and then carries on with a null context, so if
        // Intrinsics.throwUninitializedPropertyAccessException returns, the next getString or constructor dereferences null.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext = null;
        }
        // The OddsApi base URL comes from the bettingUrlResId string resource. Retrofit's baseUrl
        // rejects a URL it cannot parse, or one whose path does not end in a slash, so a bad
        // resource fails while the service is being built.
        String string = appContext.getString(StringResources.bettingUrlResId);
        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.s…etting_core__betting_url)");
        // When CollectionsKt.emptyList() gives an empty list, the shared client is used unchanged. Otherwise a
        // builder taken from it gets each interceptor added in list order.
        List interceptors = CollectionsKt.emptyList();
        OkHttpClient client;
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder builder = networkConfig.getHttpClient().newBuilder();
            for (Interceptor interceptor : (List<Interceptor>) interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        } else {
            client = networkConfig.getHttpClient();
        }
        // The builder combines the URL, the chosen client, NetworkConfig's converter factory and
        // an RxJava2 call adapter, and create(OddsApi.class) then returns an implementation of
        // that interface.
        OddsApi oddsApi = (OddsApi) new retrofit2.Retrofit.Builder().baseUrl(string).client(client).addConverterFactory(networkConfig.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(OddsApi.class);
        NetworkConfig networkConfig2 = NetworkConfig.INSTANCE;
        Application appContext2 = BettingSdk.getAppContext();
        if (appContext2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext2 = null;
        }
        String string2 = appContext2.getString(StringResources.verifyOddsUrlResId);
        Intrinsics.checkNotNullExpressionValue(string2, "appContext.getString(R.s…ng_core__verify_odds_url)");
        // These are the same steps as for OddsApi, using verifyOddsUrlResId. Because this list is
        // also empty, the service gets whatever networkConfig.getHttpClient returns.
        List interceptors2 = CollectionsKt.emptyList();
        OkHttpClient client2;
        if (!interceptors2.isEmpty()) {
            OkHttpClient.Builder builder2 = networkConfig2.getHttpClient().newBuilder();
            for (Interceptor interceptor : (List<Interceptor>) interceptors2) {
                builder2.addInterceptor(interceptor);
            }
            client2 = builder2.build();
        } else {
            client2 = networkConfig2.getHttpClient();
        }
        VerifyOddsApi verifyOddsApi = (VerifyOddsApi) new retrofit2.Retrofit.Builder().baseUrl(string2).client(client2).addConverterFactory(networkConfig2.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(VerifyOddsApi.class);
        Application appContext3 = BettingSdk.getAppContext();
        if (appContext3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext3 = null;
        }
        // BettingStorage and RegionChecker each receive the Application, which is read again from
        // BettingSdk before each use.
        BettingStorage bettingStorage = new BettingStorage(appContext3);
        Application appContext4 = BettingSdk.getAppContext();
        if (appContext4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext4 = null;
        }
        RegionChecker regionChecker = new RegionChecker(appContext4);
        Application appContext5 = BettingSdk.getAppContext();
        if (appContext5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
        } else {
            application = appContext5;
        }
        // The arguments are passed in this order: the auth repository, the two services, storage,
        // the region checker, the boolean at boolResId and BettingSdk's debug flag as it stands
        // now.
        return new OddsRepository(authRepository, oddsApi, verifyOddsApi, bettingStorage, regionChecker, application.getResources().getBoolean(BoolResources.boolResId), BettingSdk.getDebugMode());
    }
}
