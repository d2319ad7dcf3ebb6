package app.analytics2;

import et.t_2;

/**
 * Pairs a URL with a screen; both are checked at construction.
 */
public class WebLink {

    private Screen screen;
    private String url;

    public WebLink(Screen screen, String url) {
        t_2.g(screen, "screen");
        t_2.g(url, "url");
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
