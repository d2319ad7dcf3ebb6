/*
 * Wraps a non-null WebLink as a TrackingEvent2 so that a link tied to a screen can be tracked.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

public final class WebLinkEvent implements TrackingEvent2 {

    private WebLink webLink;

    public WebLinkEvent(WebLink webLink) {
        Intrinsics.checkNotNullParameter(webLink, "webLink");
        this.webLink = webLink;
    }

    public final WebLink getWebLink() {
        return webLink;
    }
}
