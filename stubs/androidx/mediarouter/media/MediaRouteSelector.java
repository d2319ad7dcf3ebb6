// Stand-in for androidx.mediarouter (the registry serves no version): which media routes (cast
// devices) the cast button offers.
package androidx.mediarouter.media;

public final class MediaRouteSelector {
}
