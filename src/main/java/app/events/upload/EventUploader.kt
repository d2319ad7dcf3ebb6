/*
 * Implements EventSender by copying each domain Event field for field into the ApiEvent wire model
 * and posting the whole list as one request through EventApi. The work runs on the IO dispatcher,
 * and the caller stays suspended until the request finishes. An exception thrown by the service
 * call propagates to the caller. An empty list still sends a request with no events.
 */
package app.events.upload

import app.events2.EventSender
import app.util.CoroutineDispatchers
import com.cysanix.analytics.core.data.models.ApiEvent
import com.cysanix.analytics.core.data.models.ApiEvents
import com.cysanix.analytics.core.domain.models.Event
import kotlinx.coroutines.withContext

class EventUploader(
    private val service: EventApi,
    private val dispatchers: CoroutineDispatchers
) : EventSender {
    override suspend fun sendEvents(clientId: String, authToken: String, events: List<Event>) {

        withContext(dispatchers.ioDispatcher) {
            val payload = ApiEvents(
                events = events.map {
                    ApiEvent(
                        eventId = it.eventId,
                        eventType = it.eventType,
                        createdTimestamp = it.createdTimestamp,
                        sentTimestamp = it.sentTimestamp,
                        deviceId = it.deviceId,
                        appVersion = it.appVersion,
                        sourceSystem = it.sourceSystem,
                        sourceSystemId = it.sourceSystemId,
                        campaignCodes = it.campaignCodes,
                        metadata = it.metadata
                    )
                }
            )
            // The argument order follows EventApi: token as the Authorization header, then
            // clientId for the path, then the body.
            service.postEvents(authToken, clientId, payload)
        }
    }
}
