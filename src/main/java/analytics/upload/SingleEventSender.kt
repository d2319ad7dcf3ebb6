/*
 * Wraps one domain payload as an API event and sends it as a one-element list. It uses the same
 * EventSender call as the batch path, with the client id and an auth token read from ApiClient.
 * The work runs inside withContext on the default dispatcher, and the caller resumes when the send
 * finishes or throws.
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

class SingleEventSender(
    private val analyticsDataSource: EventSender,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    suspend fun sendEvent(payload: EventPayload): Unit = withContext(coroutineDispatchers.defaultDispatcher) {
        // Fields are filled as in BatchEventSender: a fresh UUID, two separate UTC now() reads
        // with milliseconds, and device and app details taken from ApiClient.
        val event = ApiEvent(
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
        analyticsDataSource.sendEvents(ApiClient.clientId, ApiClient.fetchAuthToken(), listOf(event))
    }

}
