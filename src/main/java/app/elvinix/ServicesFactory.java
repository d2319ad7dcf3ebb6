/*
 * Lazy initializer that assembles the LeaderboardRepository returned by ElraTecApp.getServices. It
 * builds a Retrofit LeaderboardService against the leaderboard base URL from resources, using
 * NetworkConfig's shared OkHttp client and converter factory with an RxJava2 call adapter. It then
 * pairs the service with the predictor and auth repositories and with the io and main-thread
 * schedulers.
 */
package app.elvinix;

import app.error.AuthRepository;

import com.cysanix.fs.predictor.data.PredictorRepository;

import app.brivavex.ElraTecConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import app.leaderboard.api.LeaderboardService;

import app.resources2.ResourceIds;

import network.NetworkConfig;

import injection.PredictorModule;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Scheduler;

/**
 * Builds the LeaderboardRepository behind ElraTecApp.getServices.
 */
final class ServicesFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Passed to LazyKt.lazy in ElraTecApp, so invoke runs only when getServices first needs the
     * repository.
     */
    public static final ServicesFactory INSTANCE = new ServicesFactory();

    ServicesFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final LeaderboardRepository invoke() {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        // This reads ElraTecApp's app context, so ElraTecApp.init must already have run. The
        // leaderboard base URL comes from this resource string.
        String string = ElraTecApp.INSTANCE.getAppContext().getString(ResourceIds.resourceId);
        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.s…rd_core__leaderboard_url)");
        List interceptors = CollectionsKt.emptyList();
        OkHttpClient client = networkConfig.getOkHttpClient();
        // Extra interceptors go on a copy of the shared client.
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder clientBuilder = client.newBuilder();
            Iterator it = interceptors.iterator();
            while (it.hasNext()) {
                clientBuilder.addInterceptor((Interceptor) it.next());
            }
            client = clientBuilder.build();
        }
        // Retrofit throws IllegalArgumentException from baseUrl when the URL's path does not end
        // in a slash, so the resource string must be shaped accordingly.
        LeaderboardService leaderboardService = (LeaderboardService) new retrofit2.Retrofit.Builder().baseUrl(string).client(client).addConverterFactory(networkConfig.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(LeaderboardService.class);
        PredictorRepository predictorRepository = PredictorModule.INSTANCE.getPredictorRepository();
        AuthRepository authRepository = ElraTecConfig.instance.getAuthRepository();
        // Network work runs on the io pool and results are delivered on the Android main thread,
        // matching the subscribeOn and observeOn order that LeaderboardRepository applies.
        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
        Scheduler uiScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(uiScheduler, "mainThread()");
        return new LeaderboardRepository(leaderboardService, predictorRepository, authRepository, ioScheduler, uiScheduler);
    }
}
