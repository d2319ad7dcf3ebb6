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

import predictor.PredictorModule;

import kotlin.collections.CollectionsKt;

import tw.w_2;
import tw.z_2;

import tx.h_2;

import ur.o_2;

/**
 * Builds the LeaderboardRepository behind ElraTecApp.getServices.
 */
final class ServicesFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ServicesFactory INSTANCE = new ServicesFactory();

    ServicesFactory() {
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
        z_2 client = networkConfig.getOkHttpClient();
        // Extra interceptors go on a copy of the shared client.
        if (!interceptors.isEmpty()) {
            z_2.a_2 clientBuilder = client.F();
            Iterator it = interceptors.iterator();
            while (it.hasNext()) {
                clientBuilder.a((w_2) it.next());
            }
            client = clientBuilder.b();
        }
        // Unlike FontManager, this always uses the network config's converter factory.
        LeaderboardService leaderboardService = (LeaderboardService) new sx.u_2.b_2().c(string).g(client).b(networkConfig.getConverterFactory()).a(h_2.d()).e().b(LeaderboardService.class);
        PredictorRepository predictorRepository = PredictorModule.INSTANCE.getPredictorRepository();
        // Predictor and auth come from their own modules, which have to be set up before this
        // runs.
        AuthRepository authRepository = ElraTecConfig.instance.getAuthRepository();
        // The io scheduler is for the network work, and the main thread scheduler is for
        // delivering results.
        o_2 ioScheduler = os.a_2.b();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
        o_2 uiScheduler = wr.a_2.a();
        Intrinsics.checkNotNullExpressionValue(uiScheduler, "mainThread()");
        return new LeaderboardRepository(leaderboardService, predictorRepository, authRepository, ioScheduler, uiScheduler);
    }
}
