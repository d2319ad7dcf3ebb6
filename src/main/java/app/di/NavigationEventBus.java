/*
 * Relays navigation events from posters to subscribers through a single RxJava PublishSubject.
 */
package app.di;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every post goes to the one subject from PublishSubject.create(), which getEvents hands to subscribers.
 */
public final class NavigationEventBus {
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the events posted after it
     * subscribes.
     */
    private final PublishSubject subject;

    public NavigationEventBus() {
        PublishSubject created = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(created, "create<NavigationEvent>()");
        this.subject = created;
    }

    public final Observable<NavigationEvent> getEvents() {
        return this.subject;
    }

    public final void postEvent(NavigationEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The event goes straight to the observers currently subscribed; RxJava requires onNext
        // calls not to overlap, so posts from several threads need outside ordering.
        this.subject.onNext(event);
    }
}
