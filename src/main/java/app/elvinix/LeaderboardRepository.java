/*
 * Fetches season, round and month leaderboard rankings as RxJava Singles. Each public method zips
 * the auth token with the current predictor config. It then flatMaps the resulting pair into one
 * LeaderboardService call through the matching private fetch helper, and maps the response data to
 * LeaderboardRankings. Work is subscribed on the io scheduler, and results are observed on the ui
 * scheduler given to the constructor.
 */
package app.elvinix;

import app.error.AuthRepository;

import com.cysanix.fs.leaderboard.data.network.model.ElraTecResponse;
import com.cysanix.fs.leaderboard.data.network.model.LeaderboardRankingsNetworkModel;
import com.cysanix.fs.predictor.data.PredictorRepository;
import com.cysanix.fs.predictor.data.network.model.PredictorConfig;

import kotlin.jvm.internal.Intrinsics;

import app.region.BearerAuth;

import app.leaderboard.api.LeaderboardService;

import io.reactivex.rxkotlin.Singles;

import app.leaderboard.LeaderboardRankings;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public final class LeaderboardRepository {
    private final AuthRepository authRepository;
    private final Scheduler ioScheduler;
    private final LeaderboardService leaderboardService;
    private final PredictorRepository predictorRepository;
    private final Scheduler uiScheduler;

    /**
     * All five collaborators are required. A null one fails here through checkNotNullParameter
     * rather than later inside a request.
     */
    public LeaderboardRepository(LeaderboardService leaderboardService, PredictorRepository predictorRepository, AuthRepository authRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(leaderboardService, "leaderboardService");
        Intrinsics.checkNotNullParameter(predictorRepository, "predictorRepository");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.leaderboardService = leaderboardService;
        this.predictorRepository = predictorRepository;
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * The token is sent in bearer form. The competition id comes from the predictor config, and
     * the client id comes from ElraTecApp, so ElraTecApp.init must have run before this is
     * reached.
     */
    private static final io.reactivex.SingleSource fetchMonthlyRankings(LeaderboardRepository repository, String seasonId, String monthId, int page, int pageSize, kotlin.Pair tokenAndConfig) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(seasonId, "$seasonId");
        Intrinsics.checkNotNullParameter(monthId, "$monthId");
        Intrinsics.checkNotNullParameter(tokenAndConfig, "it");
        String token = (String) tokenAndConfig.getFirst();
        PredictorConfig predictorConfig = (PredictorConfig) tokenAndConfig.getSecond();
        LeaderboardService service = repository.leaderboardService;
        // The token half of the zipped pair is null-checked before it is turned into bearer form.
        // A null token throws, and flatMap delivers that as an error of the returned Single.
        Intrinsics.checkNotNullExpressionValue(token, "token");
        return service.getMonthRankings(BearerAuth.toBearerToken(token), ElraTecApp.INSTANCE.getClientId(), seasonId, predictorConfig.getCompetition().getId(), monthId, page, pageSize);
    }

    /**
     * Only the data payload of the response wrapper is converted; toRoundRankings and
     * toSeasonRankings do the identical conversion.
     */
    private static final LeaderboardRankings toMonthlyRankings(ElraTecResponse elraTecResponse) {
        Intrinsics.checkNotNullParameter(elraTecResponse, "it");
        return LeaderboardRankings.companion.from((LeaderboardRankingsNetworkModel) elraTecResponse.getData());
    }

    /**
     * Same as fetchMonthlyRankings, but it calls getRoundRankings with the round id in place of
     * the month id. The competition id still comes from the config half of the pair and the token
     * from the first half.
     */
    private static final io.reactivex.SingleSource fetchRoundRankings(LeaderboardRepository repository, String seasonId, String roundId, int page, int pageSize, kotlin.Pair tokenAndConfig) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(seasonId, "$seasonId");
        Intrinsics.checkNotNullParameter(roundId, "$roundId");
        Intrinsics.checkNotNullParameter(tokenAndConfig, "it");
        String token = (String) tokenAndConfig.getFirst();
        PredictorConfig predictorConfig = (PredictorConfig) tokenAndConfig.getSecond();
        LeaderboardService service = repository.leaderboardService;
        Intrinsics.checkNotNullExpressionValue(token, "token");
        return service.getRoundRankings(BearerAuth.toBearerToken(token), ElraTecApp.INSTANCE.getClientId(), seasonId, predictorConfig.getCompetition().getId(), roundId, page, pageSize);
    }

    private static final LeaderboardRankings toRoundRankings(ElraTecResponse elraTecResponse) {
        Intrinsics.checkNotNullParameter(elraTecResponse, "it");
        return LeaderboardRankings.companion.from((LeaderboardRankingsNetworkModel) elraTecResponse.getData());
    }

    /**
     * Season rankings take no month or round id; only season, competition, page and page size go
     * to the service.
     */
    private static final io.reactivex.SingleSource fetchSeasonRankings(LeaderboardRepository repository, String seasonId, int page, int pageSize, kotlin.Pair tokenAndConfig) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(seasonId, "$seasonId");
        Intrinsics.checkNotNullParameter(tokenAndConfig, "it");
        String token = (String) tokenAndConfig.getFirst();
        PredictorConfig predictorConfig = (PredictorConfig) tokenAndConfig.getSecond();
        LeaderboardService service = repository.leaderboardService;
        Intrinsics.checkNotNullExpressionValue(token, "token");
        return service.getSeasonRankings(BearerAuth.toBearerToken(token), ElraTecApp.INSTANCE.getClientId(), seasonId, predictorConfig.getCompetition().getId(), page, pageSize);
    }

    private static final LeaderboardRankings toSeasonRankings(ElraTecResponse elraTecResponse) {
        Intrinsics.checkNotNullParameter(elraTecResponse, "it");
        return LeaderboardRankings.companion.from((LeaderboardRankingsNetworkModel) elraTecResponse.getData());
    }

    /**
     * seasonId and monthId are null-checked eagerly, so a null throws from this call itself
     * instead of arriving as an error of the Single.
     */
    public final Single getMonthlyRankings(String seasonId, String monthId, int page, int pageSize) {
        Intrinsics.checkNotNullParameter(seasonId, "seasonId");
        Intrinsics.checkNotNullParameter(monthId, "monthId");
        Singles singles = Singles.INSTANCE;
        // zip waits for both the token and the config, and fails if either fails. subscribeOn puts
        // the zip sources and the request on the io scheduler. Because map comes after observeOn,
        // the conversion to LeaderboardRankings runs on the ui scheduler. The rankings request is
        // made only once the returned Single is subscribed.
        Single result = singles.zip(this.authRepository.getAuthToken(), this.predictorRepository.getCurrentPredictorConfig()).flatMap(tokenAndConfig -> fetchMonthlyRankings(this, seasonId, monthId, page, pageSize, (kotlin.Pair) tokenAndConfig)).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).map(response -> toMonthlyRankings((ElraTecResponse) response));
        Intrinsics.checkNotNullExpressionValue(result, "Singles.zip(\n           \u2026dRankings.from(it.data) }");
        return result;
    }

    public final Single getRoundRankings(String seasonId, String roundId, int page, int pageSize) {
        Intrinsics.checkNotNullParameter(seasonId, "seasonId");
        Intrinsics.checkNotNullParameter(roundId, "roundId");
        Singles singles = Singles.INSTANCE;
        // Round variant of the same chain; page and pageSize are passed unchecked straight to the
        // service call.
        Single result = singles.zip(this.authRepository.getAuthToken(), this.predictorRepository.getCurrentPredictorConfig()).flatMap(tokenAndConfig -> fetchRoundRankings(this, seasonId, roundId, page, pageSize, (kotlin.Pair) tokenAndConfig)).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).map(response -> toRoundRankings((ElraTecResponse) response));
        Intrinsics.checkNotNullExpressionValue(result, "Singles.zip(\n           \u2026dRankings.from(it.data) }");
        return result;
    }

    public final Single getSeasonRankings(String seasonId, int page, int pageSize) {
        Intrinsics.checkNotNullParameter(seasonId, "seasonId");
        Singles singles = Singles.INSTANCE;
        // Same chain as the monthly one without a month or round id. An error from the token, the
        // config or the request reaches the subscriber on the ui scheduler.
        Single result = singles.zip(this.authRepository.getAuthToken(), this.predictorRepository.getCurrentPredictorConfig()).flatMap(tokenAndConfig -> fetchSeasonRankings(this, seasonId, page, pageSize, (kotlin.Pair) tokenAndConfig)).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).map(response -> toSeasonRankings((ElraTecResponse) response));
        Intrinsics.checkNotNullExpressionValue(result, "Singles.zip(\n           \u2026om(it.data)\n            }");
        return result;
    }
}
