package app.tracking;

import dt.a_2;

import et.u_2;

/** Creates the {@link EventBus} on first use for {@link Tracking}. */
final class EventBusFactory extends u_2 implements a_2 {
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
