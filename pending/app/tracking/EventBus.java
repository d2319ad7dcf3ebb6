package app.tracking;

import app.analytics2.TrackingEvent2;

import ps.b_2;

public final class EventBus {
    private b_2 subject;

    public EventBus() {
        b_2 created = b_2.R();
        this.subject = created;
    }

    public final b_2 getSubject() {
        return this.subject;
    }

    /**
     * Every post goes to the one subject made in the constructor; listeners reach it through
     * getSubject.
     */
    public final void post(TrackingEvent2 event) {
        this.subject.g(event);
    }
}
