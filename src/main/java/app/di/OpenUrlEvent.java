/*
 * A screen event holding a URL, which may be null, and a new-tab flag. It has no value equality.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpenUrlEvent extends NavigationScreenEvent {
    private final String url;
    private final boolean inNewTab;

    public OpenUrlEvent(String url, boolean inNewTab) {
        super(null);
        this.url = url;
        this.inNewTab = inNewTab;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isInNewTab() {
        return this.inNewTab;
    }

    public OpenUrlEvent(String url, boolean inNewTab, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask sets url to null and bit 2 sets inNewTab to false, standing in for
        // arguments that were left out.
        this((mask & 1) != 0 ? null : url, (mask & 2) != 0 ? false : inNewTab);
    }
}
