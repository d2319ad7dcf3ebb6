/*
 * Pushes each tracking event into a public RxJava PublishSubject, so only subscribers attached
 * before a broadcast receive that event.
 */
package com.cysanix.tracker.core;

import app.tracking.core.model.event.TrackingEvent;

import io.reactivex.subjects.PublishSubject;

public final class TrackingBroadcaster {
    public PublishSubject<TrackingEvent> subject = PublishSubject.<TrackingEvent>create();
    public TrackingBroadcaster() {}
    public final void broadcast(TrackingEvent event) {
        this.subject.onNext(event);
    }
}
