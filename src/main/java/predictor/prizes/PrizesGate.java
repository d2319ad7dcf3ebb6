/*
 * Decides whether prizes may be offered and loads them. isAvailable combines a config flag with an
 * optional region check, and fetchPrizes requests prizes from PrizesApi with the stored client id
 * and converts the result to Prizes.
 */
package predictor.prizes;

import com.cysanix.fs.settings.data.prizes.model.ApiPrizes;

import prizes.PrizeSource;
import prizes.Prizes;

import app.prizes.api.PrizesApi;

import app.region.RegionChecker;

import io.reactivex.Single;

public final class PrizesGate implements PrizeSource {
    private final PrizesApi prizesService;
    private final boolean enabled;
    private final boolean locationRequired;
    private final RegionChecker locationChecker;
    private final String clientId;

    /**
     * Returns its argument unchanged, since ApiPrizes can be used as Prizes directly.
     */
    private static final Prizes toPrizes(ApiPrizes apiPrizes) {
        return apiPrizes;
    }

    /**
     * True only when enabled. If locationRequired is set, the region check must also pass;
     * otherwise the check is skipped.
     */
    @Override
    public boolean isAvailable() {
        return this.enabled && (!this.locationRequired || this.locationChecker.isUkOrIrelandRegion());
    }

    @Override
    public Single fetchPrizes() {
        Single map = this.prizesService.fetchPrizes(this.clientId).map(value -> toPrizes((ApiPrizes) value));
        return map;
    }

    public PrizesGate(PrizesApi prizesService, boolean enabled, boolean locationRequired, RegionChecker locationChecker, String clientId) {
        this.prizesService = prizesService;
        this.enabled = enabled;
        this.locationRequired = locationRequired;
        this.locationChecker = locationChecker;
        this.clientId = clientId;
    }
}
