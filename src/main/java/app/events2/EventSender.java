/*
 * Declares a continuation-style send of analytics events for a device and user, plus Kotlin's
 * default-argument bridge in DefaultImpls. Callers that leave out the device id go through
 * DefaultImpls.sendEvents, which fills it from ApiClient before calling the interface method.
 */
package app.events2;

import java.util.List;

import app.client.ApiClient;
import com.cysanix.analytics.core.domain.models.Event;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface EventSender {

    Object sendEvents(String deviceId, String userId, List<Event> events, Continuation<? super Unit> continuation);

    abstract class DefaultImpls {
        public static Object sendEvents(EventSender eventSender, String deviceId, String userId, List events, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call, which this bridge refuses.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendEvents");
            }

            // Bit 0 set: the caller left out the client id, so the configured client's one is used
            if ((mask & 1) != 0) {
                deviceId = ApiClient.INSTANCE.getClientId();
            }

            return eventSender.sendEvents(deviceId, userId, events, continuation);
        }
    }
}
