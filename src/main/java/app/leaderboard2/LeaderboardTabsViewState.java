/*
 * An immutable snapshot of the leaderboard tab contents that LeaderboardViewModel posts: the
 * rounds and months of one competition plus a list of seasons. The constructor requires all three
 * lists to be non-null, and they are compared, hashed and printed in the order rounds, months,
 * seasons.
 */
package app.leaderboard2;

import com.cysanix.fs.predictor.data.network.model.SeasonModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LeaderboardTabsViewState {
    private final List months;
    private final List rounds;
    private final List<SeasonModel> seasons;

    /**
     * The parameter order is rounds, months, seasons, which differs from the order in which the
     * fields are declared.
     */
    public LeaderboardTabsViewState(List rounds2, List months2, List<SeasonModel> seasons2) {
        Intrinsics.checkNotNullParameter(rounds2, "rounds");
        Intrinsics.checkNotNullParameter(months2, "months");
        Intrinsics.checkNotNullParameter(seasons2, "seasons");
        this.rounds = rounds2;
        this.months = months2;
        this.seasons = seasons2;
    }

    /**
     * months and rounds are held as raw Lists, so the element types these getters declare are not
     * checked when the lists are stored.
     */
    public final List<com.cysanix.fs.predictor.data.network.model.MonthModel> getMonths() {
        return this.months;
    }

    public final List<com.cysanix.fs.predictor.data.network.model.RoundModel> getRounds() {
        return this.rounds;
    }

    public final List<SeasonModel> getSeasons() {
        return this.seasons;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LeaderboardTabsViewState)) {
            return false;
        }
        LeaderboardTabsViewState leaderboardTabsViewState = (LeaderboardTabsViewState) other;
        if (!Intrinsics.areEqual(this.rounds, leaderboardTabsViewState.rounds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.months, leaderboardTabsViewState.months)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasons, leaderboardTabsViewState.seasons)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With three empty lists each hash is 1, giving ((1 × 31) + 1) × 31 + 1 = 993.
        return (((this.rounds.hashCode() * 31) + this.months.hashCode()) * 31) + this.seasons.hashCode();
    }

    public String toString() {
        List list = this.rounds;
        List list2 = this.months;
        List<SeasonModel> list3 = this.seasons;
        return "LeaderboardTabsViewState(rounds=" + list + ", months=" + list2 + ", seasons=" + list3 + ")";
    }
}
