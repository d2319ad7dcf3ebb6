package videos;

import app.resource.Resource;
import app.fixtures.model.FeedItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideosViewState {
    /**
     * May be null when a null resource is passed in.
     */
    private final Resource videos;

    /** The state before anything has loaded: loading, with no videos yet. */
    public VideosViewState() {
        this(Resource.Companion.loading(null));
    }

    public VideosViewState(Resource resource) {
        this.videos = resource;
    }

    public VideosViewState(Resource resource, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of mask is set, the given resource is replaced with the loading state.
        this((mask & 1) != 0 ? Resource.Companion.loading(null) : resource);
    }

    public final VideosViewState copy(Resource resource) {
        return new VideosViewState(resource);
    }

    public final Resource<List<FeedItem>> getVideos() {
        return this.videos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VideosViewState) && Intrinsics.areEqual(this.videos, ((VideosViewState) obj).videos);
    }

    @Override
    public int hashCode() {
        Resource resource = this.videos;
        // A null videos resource hashes as 0.
        if (resource == null) {
            return 0;
        }
        return resource.hashCode();
    }

    @Override
    public String toString() {
        return "VideosViewState(videos=" + this.videos + ")";
    }
}
