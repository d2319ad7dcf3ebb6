/*
 * Wraps an RxJava PublishSubject: post pushes each tracking event to the current subscribers of
 * getSubject, with no replay for later subscribers.
 */
package app.tracking;

import app.analytics2.TrackingEvent2;

import io.reactivex.subjects.PublishSubject;

public final class EventBus {
    private PublishSubject subject;

    public EventBus() {
        PublishSubject created = PublishSubject.create();
        this.subject = created;
    }

    public final PublishSubject getSubject() {
        return this.subject;
    }

    public final void post(TrackingEvent2 event) {
        this.subject.onNext(event);
    }
}
