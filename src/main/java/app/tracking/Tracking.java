/*
 * Process-wide tracking holder. It keeps the TrackingManager and enabled flag set by init, plus
 * one EventBus that both post and track feed. EventBusFactory builds the bus on the first
 * getEventBus call, regardless of whether init has run.
 */
package app.tracking;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Tracking {
    public static final Tracking instance = new Tracking();
    private static final Lazy eventBus$delegate = LazyKt.lazy(EventBusFactory.instance);
    public static TrackingManager trackingManager;
    private static boolean enabled;

    private Tracking() {
    }

    /**
     * Bit 2 of mask means enabled was omitted, so it becomes true. For example, mask 2 with
     * enabled false still calls init with true.
     */
    public static void initWithDefaults(Tracking tracking, TrackingManager trackingManager, boolean enabled, int mask, Object unused) {
        if ((mask & 2) != 0) {
            enabled = true;
        }

        tracking.init(trackingManager, enabled);
    }

    public final EventBus getEventBus() {
        return (EventBus) eventBus$delegate.getValue();
    }

    /** Posts the event on the shared {@link EventBus}. */
    public static Tracking getInstance() {
        return instance;
    }

    /** Same as post, under the name the predictor screens use. */
    public final void track(app.analytics2.TrackingEvent2 event) {
        post(event);
    }

    public final void post(app.analytics2.TrackingEvent2 event) {
        getEventBus().post(event);
    }

    /**
     * Overwrites earlier values on each call, because both values are static.
     */
    public final void init(TrackingManager trackingManager, boolean enabled) {
        this.setTrackingManager(trackingManager);
        Tracking.enabled = enabled;
    }

    public final void setTrackingManager(TrackingManager trackingManager) {
        Tracking.trackingManager = trackingManager;
    }
}
