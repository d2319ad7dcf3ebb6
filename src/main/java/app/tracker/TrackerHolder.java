/*
 * A process-wide singleton that keeps the tracker configuration, a tracking event bus and optional
 * push-provider info in static state. initialize must run before getTrackerConfig or
 * getTrackingEventBus, because both are backed by Kotlin notNull delegates, which throw
 * IllegalStateException when read before being set. Push-provider info is a plain static field and
 * stays null until setPushNotificationProviderInfo is called.
 */
package app.tracker;

import com.cysanix.tracker2.models.PushNotificationProviderInfo;
import com.cysanix.tracker2.models.TrackerConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.util.CoroutineDispatchers;

public final class TrackerHolder {
    public static final TrackerHolder INSTANCE = new TrackerHolder();
    private static final ReadWriteProperty trackerConfigDelegate;
    private static final ReadWriteProperty trackingEventBusDelegate;

    static final KProperty[] delegates;
    private static PushNotificationProviderInfo pushProviderInfo;

    static {
        // Index 0 describes trackerConfig and index 1 trackingEventBus; each getter and setter
        // passes the matching entry to its delegate, so the two must stay aligned.
        delegates = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(TrackerHolder.class, "trackerConfig", "getTrackerConfig()Lcom/cysanix/tracker2/models/TrackerConfig;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TrackerHolder.class, "trackingEventBus", "getTrackingEventBus()Lcom/cysanix/tracker2/TrackingEventBus;", 0))};
        Delegates delegates2 = Delegates.INSTANCE;
        trackerConfigDelegate = delegates2.notNull();
        trackingEventBusDelegate = delegates2.notNull();
    }

    private TrackerHolder() {
    }

    private final void setTrackerConfig(TrackerConfig trackerConfig) {
        trackerConfigDelegate.setValue(this, delegates[0], trackerConfig);
    }

    private final void setTrackingEventBus(TrackingEventBus trackingEventBus) {
        trackingEventBusDelegate.setValue(this, delegates[1], trackingEventBus);
    }

    public final PushNotificationProviderInfo getPushNotificationProviderInfo() {
        return pushProviderInfo;
    }

    public final TrackerConfig getTrackerConfig() {
        return (TrackerConfig) trackerConfigDelegate.getValue(this, delegates[0]);
    }

    public final TrackingEventBus getTrackingEventBus() {
        return (TrackingEventBus) trackingEventBusDelegate.getValue(this, delegates[1]);
    }

    /**
     * Sets the config before building a new event bus from dispatchers; calling it again replaces
     * both, leaving any earlier bus unreferenced here.
     */
    public final void initialize(CoroutineDispatchers dispatchers, TrackerConfig trackerConfig) {
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(trackerConfig, "trackerConfig");
        setTrackerConfig(trackerConfig);
        setTrackingEventBus(new TrackingEventBus(dispatchers));
    }

    /**
     * Any value, null included, is accepted and overwrites the previous one.
     */
    public final void setPushNotificationProviderInfo(PushNotificationProviderInfo pushProviderInfo2) {
        pushProviderInfo = pushProviderInfo2;
    }
}
