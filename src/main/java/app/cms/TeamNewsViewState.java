/*
 * Immutable state of the team news screen: the feed items, whether loading is under way, and an
 * optional loading error event. Following Kotlin data class rules, it compares and hashes all
 * three fields, and its copy and mask-driven helpers rebuild it with some fields replaced or
 * defaulted.
 */
package app.cms;

import java.util.List;

import app.events.UIEvent;
import app.fixtures.model.FeedItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TeamNewsViewState {
    private final List<FeedItem> cmsItems;
    private final boolean loading;
    private final UIEvent loadingError;

    /**
     * A set mask bit keeps that field from the current state: 1 for cmsItems, 2 for loading, 4 for
     * loadingError. Mask 1 keeps the list and takes the new flag and error.
     */
    public static TeamNewsViewState copy$default(TeamNewsViewState teamNewsViewState, List list, boolean loading, UIEvent loadingError, int mask, Object marker) {
        if ((mask & 1) != 0) {
            list = teamNewsViewState.cmsItems;
        }
        if ((mask & 2) != 0) {
            loading = teamNewsViewState.loading;
        }
        if ((mask & 4) != 0) {
            loadingError = teamNewsViewState.loadingError;
        }
        return teamNewsViewState.copy(list, loading, loadingError);
    }

    public final TeamNewsViewState copy(List<FeedItem> cmsItems, boolean loading, UIEvent loadingError) {
        Intrinsics.checkNotNullParameter(cmsItems, "cmsItems");
        return new TeamNewsViewState(cmsItems, loading, loadingError);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamNewsViewState)) {
            return false;
        }
        TeamNewsViewState teamNewsViewState = (TeamNewsViewState) other;
        return Intrinsics.areEqual(this.cmsItems, teamNewsViewState.cmsItems) && this.loading == teamNewsViewState.loading && Intrinsics.areEqual(this.loadingError, teamNewsViewState.loadingError);
    }

    public final List<FeedItem> getCmsItems() {
        return this.cmsItems;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final UIEvent getLoadingError() {
        return this.loadingError;
    }

    public int hashCode() {
        // Computes (list hash * 31 + loading) * 31 + error hash. An empty list (hash 1), loading
        // false and no error give 1 * 31 * 31 = 961.
        int result = this.cmsItems.hashCode() * 31;
        int loadingHash = this.loading ? 1 : 0;
        int combined = (result + loadingHash) * 31;
        UIEvent loadingError = this.loadingError;
        return combined + (loadingError == null ? 0 : loadingError.hashCode());
    }

    public String toString() {
        return "TeamNewsViewState(cmsItems=" + this.cmsItems + ", loading=" + this.loading + ", loadingError=" + this.loadingError + ")";
    }

    /**
     * cmsItems must be non-null; a null loadingError means no error.
     */
    public TeamNewsViewState(List<FeedItem> cmsItems, boolean loading, UIEvent loadingError) {
        Intrinsics.checkNotNullParameter(cmsItems, "cmsItems");
        this.cmsItems = cmsItems;
        this.loading = loading;
        this.loadingError = loadingError;
    }

    public TeamNewsViewState(List list, boolean loading, UIEvent loadingError, int mask, DefaultConstructorMarker marker) {
        // Set mask bits use defaults: an empty list, false and a null error, so mask 7 gives an
        // empty, idle state.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? false : loading, (mask & 4) != 0 ? null : loadingError);
    }
}
