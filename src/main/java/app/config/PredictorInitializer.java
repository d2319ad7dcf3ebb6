/*
 * Builds the LeagueRepository that AppConfig caches. It reads the leagues base URL from resources
 * through AppConfig's context and creates a Retrofit LeaguesService on NetworkConfig's shared
 * client and converter, with an RxJava2 call adapter. It then combines that service with the auth
 * repository, the predictor repository, and the io and main-thread schedulers. It depends on
 * AppConfig.init having run, or getAppContext throws.
 */
package app.config;

import app.error.AuthRepository;

import app.brivavex.ElraTecConfig;

import com.cysanix.fs.leagues.data.network.LeaguesService;

import network.NetworkConfig;

import injection.PredictorModule;

import app.predictor.LeagueRepository;

import com.cysanix.fs.predictor.data.PredictorRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import retrofit2.Retrofit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

final class PredictorInitializer extends Lambda implements Function0 {
    public static final PredictorInitializer INSTANCE = new PredictorInitializer();

    PredictorInitializer() {
        super(0);
    }

    @Override
    public final LeagueRepository invoke() {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        String string = AppConfig.INSTANCE.getAppContext().getString(ResourceIds.leaguesUrl);
        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.s\u2026eagues_core__leagues_url)");
        List<Interceptor> interceptors = CollectionsKt.emptyList();

        // Only build a new client when there are extra interceptors to add
        OkHttpClient client;
        // newBuilder starts from the shared client's settings and builds a separate client, so
        // adding interceptors here leaves NetworkConfig's client unchanged.
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder builder = networkConfig.getOkHttpClient().newBuilder();
            Iterator<Interceptor> iterator = interceptors.iterator();
            while (iterator.hasNext()) {
                builder.addInterceptor(iterator.next());
            }
            client = builder.build();
        } else {
            client = networkConfig.getOkHttpClient();
        }

        // Retrofit rejects a base URL whose path does not end in "/", so the resource value must
        // keep its trailing slash.
        LeaguesService leaguesApi = (LeaguesService) new Retrofit.Builder().baseUrl(string).client(client).addConverterFactory(networkConfig.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(LeaguesService.class);

        AuthRepository authRepository = ElraTecConfig.instance.getAuthRepository();
        PredictorRepository predictorRepository = PredictorModule.INSTANCE.getPredictorRepository();
        Scheduler scheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(scheduler, "io()");
        Scheduler uiScheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(uiScheduler, "mainThread()");
        // The repository receives two schedulers: io for background work and the Android main
        // thread for delivering results.
        return new LeagueRepository(leaguesApi, authRepository, predictorRepository, scheduler, uiScheduler);
    }
}
