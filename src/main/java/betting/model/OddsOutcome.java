/*
 * Immutable model of one betting odds outcome: its own id, outcome and market ids, the odds as
 * fractional text and as a decimal number, and a betslip URL. Companion.fromNetworkModel maps a
 * network model into it, copying each field straight across and taking the decimal odds from the
 * network model's double accessor.
 */
package betting.model;

import com.cysanix.fs.betting.data.network.model.OddsOutcomeNetworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OddsOutcome {
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String fractionalOdds;
    /**
     * A primitive double, so unlike the five strings it cannot be null and is not checked.
     */
    private final double decimalOdds;
    private final String betslipUrl;
    private final String outcomeId;
    private final String marketId;

    public OddsOutcome(String id, String fractionalOdds, double decimalOdds, String betslipUrl, String outcomeId, String marketId) {
        // A null string coming from the network model throws here, so fromNetworkModel fails at
        // once instead of producing a partly empty outcome.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(fractionalOdds, "fractionalOdds");
        Intrinsics.checkNotNullParameter(betslipUrl, "betslipUrl");
        Intrinsics.checkNotNullParameter(outcomeId, "outcomeId");
        Intrinsics.checkNotNullParameter(marketId, "marketId");
        this.id = id;
        this.fractionalOdds = fractionalOdds;
        this.decimalOdds = decimalOdds;
        this.betslipUrl = betslipUrl;
        this.outcomeId = outcomeId;
        this.marketId = marketId;
    }

    public final String getBetslipUrl() {
        return this.betslipUrl;
    }

    public final double getDecimalOdds() {
        return this.decimalOdds;
    }

    public final String getFractionalOdds() {
        return this.fractionalOdds;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMarketId() {
        return this.marketId;
    }

    public final String getOutcomeId() {
        return this.outcomeId;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final OddsOutcome fromNetworkModel(OddsOutcomeNetworkModel networkModel) {
            Intrinsics.checkNotNullParameter(networkModel, "networkModel");
            // Each network getter must return a non-null string or the constructor check throws;
            // the decimal odds arrive already converted to double.
            return new OddsOutcome(networkModel.getId(), networkModel.getFractionalOdds(), networkModel.getDecimalOddsDouble(), networkModel.getBetslipUrl(), networkModel.getOutcomeId(), networkModel.getMarketId());
        }
    }
}
