/*
 * Supplies betting odds and decides whether they may be shown. fetchOdds sends the requested
 * market ids to OddsApi and regroups the response into a map from market id to OddsOutcome lists,
 * logging failures with Timber. observeOddsVisibility combines a local check (betting enabled,
 * storage ready and a UK-or-Ireland region) with a server answer when verificationRequired is set.
 * That answer is fetched with the user's auth token as a bearer credential. Currency and readiness
 * are read straight from BettingStorage.
 */
package betting.repository;

import com.cysanix.fs.betting.data.network.model.OddsMarketNetworkModel;
import com.cysanix.fs.betting.data.network.model.OddsOutcomeNetworkModel;
import com.cysanix.fs.betting.data.network.model.OddsResponse;
import com.cysanix.fs.betting.data.network.model.VerifyOddsResponse;

import app.error.AuthRepository;
import app.region.BearerAuth;
import app.region.RegionChecker;

import app.betting.api.OddsApi;
import app.betting.api.VerifyOddsApi;
import betting.model.OddsOutcome;
import betting.BettingSdk;
import betting.storage.BettingStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import io.reactivex.Single;

public final class OddsRepository  {
    private  final AuthRepository authRepository;
    private  final OddsApi bettingService;
    private  final VerifyOddsApi verifyOddsService;
    private  final BettingStorage bettingStorage;
    private  final RegionChecker locationChecker;
    private  final boolean bettingEnabled;
    private  final boolean verificationRequired;
    private  final BehaviorSubject allowedSubject;

    public final String getCurrency() {
        return this.bettingStorage.getCurrency();
    }

    /**
     * The BetUK session token that BetUK accumulator links carry: the betuk_token setting (a string
     * resource), empty when the app is not given one.
     */
    public final String getToken() {
        return BettingSdk.getAppContext().getString(com.cysanix.rugby.premiership.R.string.betuk_token);
    }

    public final boolean isBettingStorageReady() {
        return this.bettingStorage.isReady();
    }

    public OddsRepository(AuthRepository authRepository,OddsApi bettingService, VerifyOddsApi verifyOddsService, BettingStorage bettingStorage, RegionChecker locationChecker, boolean bettingEnabled, boolean verificationRequired) {
        super();

        this.authRepository = authRepository; 
        this.bettingService = bettingService; 
        this.verifyOddsService = verifyOddsService; 
        this.bettingStorage = bettingStorage; 
        this.locationChecker = locationChecker; 
        this.bettingEnabled = bettingEnabled; 
        this.verificationRequired = verificationRequired; 
        // Runs after all fields are assigned because isBettingContentAllowed reads bettingEnabled,
        // bettingStorage and locationChecker; the subject starts with the value seen at
        // construction.
        BehaviorSubject subject = BehaviorSubject.createDefault(this.isBettingContentAllowed());
        this.allowedSubject = subject;
    }

    /**
     * Ids are comma-joined, so a list of "a" and "b" is sent as "a,b", and the list must hold
     * strings for String.join to work. doOnError only logs, so the error still reaches the
     * subscriber.
     */
    public final Single<Map<String, List<OddsOutcome>>> fetchOdds( List marketIds) {

        // The bookmaker code is taken from BettingSdk on every call rather than stored.
        return this.bettingService.getOdds(String.join(",", (Iterable<String>) marketIds), BettingSdk.INSTANCE.getBettingClient().getCode())
                .map(response -> toOutcomesByMarket((OddsResponse) response))
                .doOnError(error -> logError((Throwable) error));
    }

    // Maps each market id to its converted outcomes, or to null when the market has none.
    private static final Map<String, List<OddsOutcome>> toOutcomesByMarket(OddsResponse oddsResponse) {

        Map<String, OddsMarketNetworkModel> data = oddsResponse.getData();
        // mapCapacity sizes the map to hold every market without rehashing, and LinkedHashMap
        // keeps the response's market order.
        Map outcomesByMarket = new LinkedHashMap(MapsKt.mapCapacity(data.size()));

        for (Map.Entry<String, OddsMarketNetworkModel> entry : data.entrySet()) {
            Object marketId = entry.getKey();
            OddsMarketNetworkModel market = entry.getValue();

            List<OddsOutcomeNetworkModel> outcomes;
            Collection converted;
            // A missing market or outcome list maps to null, while an empty outcome list yields an
            // empty list.
            if (market != null && (outcomes = market.getOutcomes()) != null) {
                // For a list, collectionSizeOrDefault returns its size, so the default 10 is not
                // used here.
                converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(outcomes, 10));

                for (OddsOutcomeNetworkModel outcome : outcomes) {
                    converted.add(OddsOutcome.Companion.fromNetworkModel(outcome));
                }
            } else {
                converted = null;
            }

            outcomesByMarket.put(marketId, converted);
        }

        return outcomesByMarket;
    }

    private static final void logError(Throwable error) {
        timber.log.Timber.e(error);
    }

    public final Single<Boolean> observeOddsVisibility() {

        Single visibility;
        // With verification, the local check runs only after the server reply, inside map, so
        // showOdds true with a non-UK region still gives false. Without it, the check runs once
        // now and its result is fixed into the Single.
        if (this.verificationRequired) {
            visibility = this.verifyOdds().map(oddsVerified -> (Boolean) oddsVerified && this.isBettingContentAllowed());
        } else {
            visibility = Single.just(this.isBettingContentAllowed());
        }

        return visibility;
    }

    private final Single verifyOdds() {
        // A failure to get the token or of the verify request errors the whole Single; unlike
        // fetchOdds, nothing is logged here.
        Single showOdds = this.authRepository.getAuthToken()
                .flatMap(authToken -> this.verifyOddsService.verifyOdds(BearerAuth.toBearerToken((String) authToken)))
                .map(response -> ((VerifyOddsResponse) response).getData().getShowOdds());
        return showOdds;
    }

    private final boolean isBettingContentAllowed() {
        // && short-circuits, so storage readiness and region are only consulted when betting is
        // enabled.
        return this.bettingEnabled && this.isBettingStorageReady() && this.locationChecker.isUkOrIrelandRegion();
    }
}
