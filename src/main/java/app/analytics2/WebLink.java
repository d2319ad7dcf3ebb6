/*
 * Associates a URL with the Screen it belongs to; both must be non-null and neither is reassigned
 * after construction.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

public class WebLink {

    private Screen screen;
    private String url;

    public WebLink(Screen screen, String url) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(url, "url");
        this.screen = screen;
        this.url = url;
    }

    public Screen getScreen() {
        return this.screen;
    }

    public String getUrl() {
        return this.url;
    }
}
