/*
 * Immutable pair of resources, the content items and the live videos, that the PRTV screen
 * renders. The derived flags combine both: isLoading is true when either resource is loading, and
 * isEmptyState is true only when both are errors with no data. copy and copy$default build new
 * states rather than changing this one, and equality compares both resources.
 */
package videos;

import app.resource.Resource;
import app.resource.ResourceExtensionsKt;
import app.fixtures.model.BaseItem;
import app.fixtures.model.FeedItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PrtvViewState {
    /**
     * Null in the initial state built by the no-argument constructor.
     */
    private final Resource items;
    private final Resource liveVideos;

    /** The state before anything has loaded: both resources null. */
    public PrtvViewState() {
        this(null, null);
    }

    public PrtvViewState(Resource resource, Resource resource2) {
        this.items = resource;
        this.liveVideos = resource2;
    }

    public PrtvViewState(Resource resource, Resource resource2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask nulls items and bit 2 nulls liveVideos; mask 3 gives the initial state.
        this((mask & 1) != 0 ? null : resource, (mask & 2) != 0 ? null : resource2);
    }

    public static PrtvViewState copy$default(PrtvViewState prtvViewState, Resource resource, Resource resource2, int mask, Object obj) {
        // Here a set bit keeps the current value: copy$default(state, r, null, 2, null) replaces
        // items with r and keeps state.liveVideos.
        if ((mask & 1) != 0) {
            resource = prtvViewState.items;
        }
        if ((mask & 2) != 0) {
            resource2 = prtvViewState.liveVideos;
        }
        return prtvViewState.copy(resource, resource2);
    }

    public final PrtvViewState copy(Resource resource, Resource resource2) {
        return new PrtvViewState(resource, resource2);
    }

    public final Resource<List<BaseItem>> getItems() {
        return this.items;
    }

    public final Resource<List<FeedItem>> getLiveVideos() {
        return this.liveVideos;
    }

    // A missing resource or missing data counts as an empty list.
    public final boolean isEmptyState() {
        // A resource that is not an error, such as a loading or successful one, means the screen
        // is not empty even if its list is empty.
        if (!ResourceExtensionsKt.isError(this.items)) {
            return false;
        }
        List itemsData = this.items != null ? (List) this.items.getData() : null;
        if (itemsData != null && !itemsData.isEmpty()) {
            return false;
        }
        // Checked only after items qualified, so the live videos alone can keep the empty state
        // off.
        if (!ResourceExtensionsKt.isError(this.liveVideos)) {
            return false;
        }
        List liveVideosData = this.liveVideos != null ? (List) this.liveVideos.getData() : null;
        return liveVideosData == null || liveVideosData.isEmpty();
    }

    public final boolean isLoading() {
        return ResourceExtensionsKt.isLoading(this.items) || ResourceExtensionsKt.isLoading(this.liveVideos);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrtvViewState)) {
            return false;
        }
        PrtvViewState prtvViewState = (PrtvViewState) other;
        return Intrinsics.areEqual(this.items, prtvViewState.items) && Intrinsics.areEqual(this.liveVideos, prtvViewState.liveVideos);
    }

    @Override
    public int hashCode() {
        Resource resource = this.items;
        // Combined with a factor of 31: items hash 2 and liveVideos hash 5 give 2*31+5 = 67.
        int hashCode = (resource == null ? 0 : resource.hashCode()) * 31;
        Resource resource2 = this.liveVideos;
        return hashCode + (resource2 != null ? resource2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PRTVViewState(items=" + this.items + ", liveVideos=" + this.liveVideos + ")";
    }
}
