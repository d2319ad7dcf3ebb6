package app.tracking;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Creates the {@link EventBus} on first use for {@link Tracking}. */
final class EventBusFactory extends Lambda implements Function0 {
    public static final EventBusFactory instance = new EventBusFactory();

    EventBusFactory() {
        super(0);
    }

    /**
     * Each call builds a new bus; sharing depends on the caller keeping it.
     */
    public final EventBus invoke() {
        return new EventBus();
    }
}
