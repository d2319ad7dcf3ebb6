/*
 * Empty abstract base for events sent through AnalyticsEventBus.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AnalyticsEvent {
    public AnalyticsEvent(DefaultConstructorMarker marker) {
        this();
    }

    private AnalyticsEvent() {}
}
