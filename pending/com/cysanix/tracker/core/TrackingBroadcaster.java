package com.cysanix.tracker.core;

import app.tracking.core.model.event.TrackingEvent;

import h0.b.w.b_2;

public final class TrackingBroadcaster {
    /**
     * Public and not final, so reassigning it redirects every later broadcast.
     */
    public b_2<TrackingEvent> subject = new b_2<TrackingEvent>();
    public TrackingBroadcaster() {}
    public final void broadcast(TrackingEvent event) {
        this.subject.d(event);
    }
}
