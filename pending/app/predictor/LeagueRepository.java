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

import api.LeaguesService;

import league.League;

import java.util.ArrayList;
import java.util.List;

import sx.j_2;

import tw.e0_2;

import ur.o_2;
import ur.p_2;

/**
 * Wraps league calls with a bearer token and maps known HTTP errors to signals.
 */
public final class LeagueRepository {
    private final LeaguesService leaguesService;
    private final AuthRepository authRepository;
    private final PredictorRepository predictorRepository;
    private final o_2 ioScheduler;
    private final o_2 uiScheduler;

    public LeagueRepository(
            final LeaguesService leaguesService,
            final AuthRepository authRepository,
            final PredictorRepository predictorRepository,
            final o_2 ioScheduler,
            final o_2 uiScheduler
    ) {
        this.leaguesService = leaguesService;
        this.authRepository = authRepository;
        this.predictorRepository = predictorRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    public p_2 createLeague(String name) {
        // A token is fetched first; the request is built only once it arrives.
        return authRepository.getAuthToken2()
                .h(token -> createLeagueWithToken(this, name, token));
    }

    private static final ur.t_2<League> createLeagueWithToken(LeagueRepository this$0, String name, String token) {
        // Threading is set inside the per-token call, so only the network request runs on
        // ioScheduler.
        return this$0.leaguesService.create(BearerAuth.toBearerToken(token), AppConfig.INSTANCE.getClientId(), new LeagueRequestBody(name))
                .t(this$0.ioScheduler)
                .o(this$0.uiScheduler)
                .n(createResponse -> createdLeague(createResponse))
                .p(t -> mapCreateError(this$0, t));
    }

    private static final League createdLeague(LeaguesResponse it) {
        return League.Companion.from((LeagueNetworkModel) it.getData());
    }

    private static final ur.t_2<League> mapCreateError(LeagueRepository this$0, Throwable t) {
        // A duplicate name becomes ClientSignal; every other error passes through unchanged.
        return (this$0.isAlreadyExists(t)) ?
            p_2.f(new ClientSignal())
         : p_2.f(t);
    }

    public p_2 getLeagues() {
        // Waits for both the token and the current predictor config before querying.
        return ns.b_2.a_5.a(authRepository.getAuthToken2(), predictorRepository.getCurrentPredictorConfig())
                .h(it -> fetchLeaguesForConfig(this, it))
                .t(ioScheduler)
                .o(uiScheduler)
                .n(response -> toLeagueList(response));
    }

    private static final ur.t_2<LeaguesResponse> fetchLeaguesForConfig(LeagueRepository this$0, kotlin.Pair it) {
        String token = (String) it.c();
        PredictorConfig predictorConfig = (PredictorConfig) it.d();

        // Leagues are scoped to the config's competition and season plus the app client id.
        return this$0.leaguesService.getLeagues(BearerAuth.toBearerToken(token), predictorConfig.getCompetition().getId(),
                AppConfig.INSTANCE.getClientId(), predictorConfig.getSeason().getId());
    }

    private static final List<League> toLeagueList(LeaguesResponse it) {
        Iterable data = (Iterable) it.getData();
        // Keeps the response order, one League per network model.
        ArrayList<League> leagues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
        for (LeagueNetworkModel model : (Iterable<LeagueNetworkModel>) data) {
            leagues.add(League.Companion.from(model));
        }
        return leagues;
    }

    public p_2 joinLeague(String leaguePin) {
        return authRepository.getAuthToken2()
                .h(authToken -> joinLeagueWithToken(this, leaguePin, authToken));
    }

    private static final ur.t_2<League> joinLeagueWithToken(LeagueRepository this$0, String leaguePin, String token) {
        // Unlike create, join sends no client id, only the pin.
        return this$0.leaguesService.join(BearerAuth.toBearerToken(token), new JoinLeagueRequestBody(leaguePin))
                .t(this$0.ioScheduler)
                .o(this$0.uiScheduler)
                .n(joinResponse -> joinedLeague(joinResponse))
                .p(t -> mapJoinError(this$0, t));
    }

    private static final League joinedLeague(LeaguesResponse it) {
        return League.Companion.from((LeagueNetworkModel) it.getData());
    }

    private static final ur.t_2<League> mapJoinError(LeagueRepository this$0, Throwable t) {
        // A 404 becomes ServerSignal; other errors pass through unchanged.
        return (this$0.isNotFound(t)) ?
            p_2.f(new ServerSignal())
         : p_2.f(t);
    }

    /** True when the HTTP error body says the league already exists. */
    private final boolean isAlreadyExists(Throwable throwable) {
        // Only HTTP errors with a readable error body can match; anything else gives false.
        if (!(throwable instanceof j_2)) {
            return false;
        }
        sx.t_2 response = ((j_2) throwable).c();
        if (response == null) {
            return false;
        }
        e0_2 errorBody = response.d();
        if (errorBody == null) {
            return false;
        }
        // Reading the body consumes it, so the text is read once here.
        String message = errorBody.v();
        return message != null && kotlin.text.StringsKt.startsWith$default(message, "already exists", false, 2, null);
    }

    private final boolean isNotFound(Throwable throwable) {
        // False for non-HTTP errors and for errors with no response.
        return throwable instanceof j_2
                && ((j_2) throwable).c() != null
                && ((j_2) throwable).c().b() == 404;
    }

    public p_2 updateLeague(String name, String leagueId) {
        return authRepository.getAuthToken2()
                .h(authToken -> updateLeagueWithToken(this, leagueId, name, authToken));
    }

    private static final ur.t_2<League> updateLeagueWithToken(LeagueRepository this$0, String leagueId, String name, String token) {
        // Renaming to a taken name maps to ClientSignal, as in createLeague.
        return this$0.leaguesService.update(BearerAuth.toBearerToken(token), leagueId, new LeagueRequestBody(name))
                .t(this$0.ioScheduler)
                .o(this$0.uiScheduler)
                .n(response -> toLeague(response))
                .p(t -> mapUpdateError(this$0, t));
    }

    private static final League toLeague(LeaguesResponse it) {
        return League.Companion.from((LeagueNetworkModel) it.getData());
    }

    private static final ur.t_2<League> mapUpdateError(LeagueRepository this$0, Throwable t) {
        return (this$0.isAlreadyExists(t)) ?
                p_2.f(new ClientSignal())
          : p_2.f(t);
    }
}
