/*
 * Builds one API event per domain payload and sends the whole batch through a single EventSender
 * call, with the client id and an auth token read from ApiClient. The mapping and the send both
 * run inside withContext on the default dispatcher. The caller resumes only after the send returns
 * or throws.
 */
package analytics.upload

import app.events2.EventSender
import app.client.ApiClient
import com.cysanix.analytics.core.data.models.ApiEvent
import com.cysanix.analytics.core.domain.models.EventPayload
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.withContext
import app.util.CoroutineDispatchers

class BatchEventSender(
    private val analyticsDataSource: EventSender,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    suspend fun sendEvents(payloads: List<EventPayload>): Unit = withContext(coroutineDispatchers.defaultDispatcher) {
        // Each event gets its own random UUID. Its created and sent times are two separate now()
        // reads, formatted in UTC with milliseconds and a literal Z.
        val events = payloads.map { payload ->
            ApiEvent(
                eventId = UUID.randomUUID().toString(),
                eventType = payload.eventType,
                createdTimestamp = ZonedDateTime.now().withZoneSameInstant(ZoneId.of("UTC"))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
                sentTimestamp = ZonedDateTime.now().withZoneSameInstant(ZoneId.of("UTC"))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
                deviceId = ApiClient.deviceId,
                appVersion = ApiClient.appVersion,
                sourceSystem = payload.sourceSystem,
                sourceSystemId = payload.sourceSystemId,
                campaignCodes = payload.campaignCodes,
                metadata = payload.metaData,
            )
        }
        // An empty payload list still reaches the sender, as an empty event list.
        analyticsDataSource.sendEvents(ApiClient.clientId, ApiClient.fetchAuthToken(), events)
    }

}
