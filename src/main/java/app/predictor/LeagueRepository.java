/*
 * Wraps league network calls as RxJava Singles. Each public method first obtains the auth token
 * from AuthRepository, then calls LeaguesService with a bearer header and maps the response data
 * into League objects. getLeagues also zips the token with the current predictor config to supply
 * competition and season ids. Create and update turn an HTTP error body beginning with "already
 * exists" into ClientSignal, and join turns a 404 into ServerSignal. Any other error passes
 * through unchanged, and results are delivered on uiScheduler.
 */
package app.predictor;

import app.failure.ClientSignal;
import app.failure.ServerSignal;

import com.cysanix.fs.leagues.data.model.JoinLeagueRequestBody;
import com.cysanix.fs.leagues.data.model.LeagueNetworkModel;
import com.cysanix.fs.leagues.data.model.LeagueRequestBody;
import com.cysanix.fs.leagues.data.model.LeaguesResponse;
import com.cysanix.fs.predictor.data.PredictorRepository;
import com.cysanix.fs.predictor.data.network.model.PredictorConfig;

import app.config.AppConfig;
import app.region.BearerAuth;
import app.error.AuthRepository;

import com.cysanix.fs.leagues.data.network.LeaguesService;

import league.League;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import okhttp3.ResponseBody;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public final class LeagueRepository {
    private final LeaguesService leaguesService;
    private final AuthRepository authRepository;
    private final PredictorRepository predictorRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    public LeagueRepository(
            final LeaguesService leaguesService,
            final AuthRepository authRepository,
            final PredictorRepository predictorRepository,
            final Scheduler ioScheduler,
            final Scheduler uiScheduler
    ) {
        this.leaguesService = leaguesService;
        this.authRepository = authRepository;
        this.predictorRepository = predictorRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * The token Single has no scheduler set here; only the inner service call is moved onto
     * ioScheduler.
     */
    public Single createLeague(String name) {
        return authRepository.getAuthToken()
                .flatMap(token -> createLeagueWithToken(this, name, (String) token));
    }

    private static final io.reactivex.SingleSource<League> createLeagueWithToken(LeagueRepository this$0, String name, String token) {
        // Sends the bearer token, the configured client id and a body holding only the name.
        return this$0.leaguesService.createLeague(BearerAuth.toBearerToken(token), AppConfig.INSTANCE.getClientId(), new LeagueRequestBody(name))
                .subscribeOn(this$0.ioScheduler)
                .observeOn(this$0.uiScheduler)
                .map(createResponse -> createdLeague(createResponse))
                .onErrorResumeNext(t -> mapCreateError(this$0, t));
    }

    private static final League createdLeague(LeaguesResponse it) {
        return League.Companion.from((LeagueNetworkModel) it.getData());
    }

    /**
     * May throw IOException, because deciding the case reads the HTTP error body.
     */
    private static final io.reactivex.SingleSource<League> mapCreateError(LeagueRepository this$0, Throwable t) throws java.io.IOException {
        return (this$0.isAlreadyExists(t)) ?
            Single.error(new ClientSignal())
         : Single.error(t);
    }

    public Single getLeagues() {
        // zip waits for both the token and the predictor config; if either fails, the whole Single
        // fails with no error mapping.
        return io.reactivex.rxkotlin.Singles.INSTANCE.zip(authRepository.getAuthToken(), predictorRepository.getCurrentPredictorConfig())
                .flatMap(it -> fetchLeaguesForConfig(this, (kotlin.Pair) it))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .map(response -> toLeagueList((LeaguesResponse) response));
    }

    private static final io.reactivex.SingleSource<LeaguesResponse> fetchLeaguesForConfig(LeagueRepository this$0, kotlin.Pair it) {
        String token = (String) it.getFirst();
        PredictorConfig predictorConfig = (PredictorConfig) it.getSecond();

        // The first element of the pair is the token and the second the config; competition id and
        // season id are taken from that config.
        return (Single) this$0.leaguesService.getLeagues(BearerAuth.toBearerToken(token), predictorConfig.getCompetition().getId(),
                AppConfig.INSTANCE.getClientId(), predictorConfig.getSeason().getId());
    }

    private static final List<League> toLeagueList(LeaguesResponse it) {
        Iterable data = (Iterable) it.getData();
        // Sizes the list to the collection's size when the data is a Collection, and to 10
        // otherwise; empty data yields an empty list.
        ArrayList<League> leagues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
        for (LeagueNetworkModel model : (Iterable<LeagueNetworkModel>) data) {
            leagues.add(League.Companion.from(model));
        }
        return leagues;
    }

    public Single joinLeague(String leaguePin) {
        return authRepository.getAuthToken()
                .flatMap(authToken -> joinLeagueWithToken(this, leaguePin, (String) authToken));
    }

    private static final io.reactivex.SingleSource<League> joinLeagueWithToken(LeagueRepository this$0, String leaguePin, String token) {
        return this$0.leaguesService.joinLeague(BearerAuth.toBearerToken(token), new JoinLeagueRequestBody(leaguePin))
                .subscribeOn(this$0.ioScheduler)
                .observeOn(this$0.uiScheduler)
                .map(joinResponse -> joinedLeague(joinResponse))
                .onErrorResumeNext(t -> mapJoinError(this$0, t));
    }

    private static final League joinedLeague(LeaguesResponse it) {
        return League.Companion.from((LeagueNetworkModel) it.getData());
    }

    private static final io.reactivex.SingleSource<League> mapJoinError(LeagueRepository this$0, Throwable t) {
        // Only an HttpException whose response has status 404 becomes ServerSignal; for example, a
        // 500 is passed through as it is.
        return (this$0.isNotFound(t)) ?
            Single.error(new ServerSignal())
         : Single.error(t);
    }

    /** True when the HTTP error body says the league already exists. */
    private final boolean isAlreadyExists(Throwable throwable) throws java.io.IOException {
        if (!(throwable instanceof HttpException)) {
            return false;
        }
        retrofit2.Response response = ((HttpException) throwable).response();
        if (response == null) {
            return false;
        }
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return false;
        }
        // An OkHttp ResponseBody can be read once, so this call consumes the error body and later
        // readers cannot see it again.
        String message = errorBody.string();
        // The match is case-sensitive; for example, a body of "already exists: name" matches,
        // while "Already exists" does not.
        return message != null && kotlin.text.StringsKt.startsWith(message, "already exists", false);
    }

    private final boolean isNotFound(Throwable throwable) {
        // Each check guards the next: a non-HTTP error or a missing response returns false before
        // the code is read.
        return throwable instanceof HttpException
                && ((HttpException) throwable).response() != null
                && ((HttpException) throwable).response().code() == 404;
    }

    /**
     * Arguments arrive as name then leagueId, but the helper takes leagueId first; the lambda
     * reorders them.
     */
    public Single updateLeague(String name, String leagueId) {
        return authRepository.getAuthToken()
                .flatMap(authToken -> updateLeagueWithToken(this, leagueId, name, (String) authToken));
    }

    private static final io.reactivex.SingleSource<League> updateLeagueWithToken(LeagueRepository this$0, String leagueId, String name, String token) {
        return this$0.leaguesService.updateLeague(BearerAuth.toBearerToken(token), leagueId, new LeagueRequestBody(name))
                .subscribeOn(this$0.ioScheduler)
                .observeOn(this$0.uiScheduler)
                .map(response -> toLeague(response))
                .onErrorResumeNext(t -> mapUpdateError(this$0, t));
    }

    private static final League toLeague(LeaguesResponse it) {
        return League.Companion.from((LeagueNetworkModel) it.getData());
    }

    private static final io.reactivex.SingleSource<League> mapUpdateError(LeagueRepository this$0, Throwable t) throws java.io.IOException {
        return (this$0.isAlreadyExists(t)) ?
                Single.error(new ClientSignal())
          : Single.error(t);
    }
}
