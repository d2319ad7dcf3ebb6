/*
 * Immutable snapshot of the round previews screen: the feed items, a loading flag and an optional
 * loading error event. It follows Kotlin data class rules: equality and hashing cover all three
 * fields, copy builds a changed instance, and mask-driven helpers fill omitted arguments either
 * from the current state or from defaults.
 */
package app.cms;

import java.util.List;

import app.events.UIEvent;
import app.fixtures.model.FeedItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoundPreviewsViewState {
    private final List<FeedItem> cmsItems;
    private final boolean loading;
    private final UIEvent loadingError;

    /**
     * Each set mask bit keeps that field from the current state: 1 for cmsItems, 2 for loading, 4
     * for loadingError. Mask 6 keeps loading and the error and takes the new list.
     */
    public static RoundPreviewsViewState copy$default(RoundPreviewsViewState roundPreviewsViewState, List list, boolean loading, UIEvent loadingError, int mask, Object marker) {
        if ((mask & 1) != 0) {
            list = roundPreviewsViewState.cmsItems;
        }
        if ((mask & 2) != 0) {
            loading = roundPreviewsViewState.loading;
        }
        if ((mask & 4) != 0) {
            loadingError = roundPreviewsViewState.loadingError;
        }
        return roundPreviewsViewState.copy(list, loading, loadingError);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundPreviewsViewState)) {
            return false;
        }
        RoundPreviewsViewState roundPreviewsViewState = (RoundPreviewsViewState) other;
        return Intrinsics.areEqual(this.cmsItems, roundPreviewsViewState.cmsItems) && this.loading == roundPreviewsViewState.loading && Intrinsics.areEqual(this.loadingError, roundPreviewsViewState.loadingError);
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

    @Override
    public int hashCode() {
        // Combines the fields as (list hash * 31 + loading) * 31 + error hash. An empty list (hash
        // 1), loading true and no error give (31 + 1) * 31 = 992.
        int result = this.cmsItems.hashCode() * 31;
        int loadingHash = this.loading ? 1 : 0;
        int combined = (result + loadingHash) * 31;
        UIEvent loadingError = this.loadingError;
        return combined + (loadingError == null ? 0 : loadingError.hashCode());
    }

    @Override
    public String toString() {
        return "RoundPreviewsViewState(cmsItems=" + this.cmsItems + ", loading=" + this.loading + ", loadingError=" + this.loadingError + ")";
    }

    /**
     * cmsItems must be non-null; loadingError may be null.
     */
    public RoundPreviewsViewState(List<FeedItem> cmsItems, boolean loading, UIEvent loadingError) {
        Intrinsics.checkNotNullParameter(cmsItems, "cmsItems");
        this.cmsItems = cmsItems;
        this.loading = loading;
        this.loadingError = loadingError;
    }

    public final RoundPreviewsViewState copy(List<FeedItem> cmsItems, boolean loading, UIEvent loadingError) {
        Intrinsics.checkNotNullParameter(cmsItems, "cmsItems");
        return new RoundPreviewsViewState(cmsItems, loading, loadingError);
    }

    public RoundPreviewsViewState(List list, boolean loading, UIEvent loadingError, int mask, DefaultConstructorMarker marker) {
        // Set mask bits use defaults instead: an empty list, false and a null error, so mask 7
        // gives an empty, idle state with no error.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) == 0 ? loading : false, (mask & 4) != 0 ? null : loadingError);
    }
}
