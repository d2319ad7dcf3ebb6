package app.di;

import ps.b_2;
import ur.j_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every post goes to the one subject from b_2.R(), which getEvents hands to subscribers.
 */
public final class NavigationEventBus {
    private final b_2 subject;

    public NavigationEventBus() {
        b_2 created = b_2.R();
        Intrinsics.checkNotNullExpressionValue(created, "create<NavigationEvent>()");
        this.subject = created;
    }

    public final j_2 getEvents() {
        return this.subject;
    }

    public final void postEvent(NavigationEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.subject.g(event);
    }
}
