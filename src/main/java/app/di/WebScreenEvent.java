/*
 * Navigation event carrying a position int, a screen name and an extra string, all fixed at
 * construction and exposed through getters. It defines no equals or hashCode of its own.
 */
package app.di;

public final class WebScreenEvent extends NavigationEvent {
    private final int position;
    private final String screenName;
    private final String extra;

    public WebScreenEvent(int position, String screenName, String extra) {
        super(null);
        this.position = position;
        this.screenName = screenName;
        this.extra = extra;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    public final int getPosition() {
        return this.position;
    }
}
