package app.tracker

import app.util.CoroutineDispatchers
import com.cysanix.tracker2.models.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Carries the app's tracking events to the tracker. Events tracked before anything subscribes
 * are kept and delivered, in order, once a subscriber is there; delivery runs on the default
 * dispatcher, so callers never wait for the tracker.
 */
class TrackingEventBus(dispatchers: CoroutineDispatchers) {
    private val events = Channel<TrackingEvent>(Channel.UNLIMITED)
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.defaultDispatcher)

    fun track(event: TrackingEvent) {
        events.trySend(event)
    }

    /** Hands every tracked event to [subscriber], one after another. */
    fun subscribe(subscriber: (TrackingEvent) -> Unit) {
        scope.launch {
            for (event in events) subscriber(event)
        }
    }
}
