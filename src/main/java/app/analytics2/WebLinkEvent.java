package app.analytics2;

import et.t_2;

/**
 * Tracking event holding one WebLink, which is checked at construction.
 */
public final class WebLinkEvent implements TrackingEvent2 {

    private WebLink webLink;

    public WebLinkEvent(WebLink webLink) {
        t_2.g(webLink, "webLink");
        this.webLink = webLink;
    }

    public final WebLink getWebLink() {
        return webLink;
    }
}
