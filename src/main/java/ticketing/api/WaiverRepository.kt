/*
 * Reads one waiver, reads the waiver questions and submits a filled questionnaire, each running
 * inside withContext on the IO dispatcher. Submitting first converts the questionnaire into the
 * API model through WaiverMapper.
 */
package ticketing.api

import app.remote.StatsService
import app.util.CoroutineDispatchers
import app.waiver.WaiverMapper
import com.cysanix.ticketing.data.model.ApiWaiver
import com.cysanix.ticketing.data.model.ApiWaiverQuestion
import kotlinx.coroutines.withContext
import ticket.Questionnaire
import tickets.api.WaiverApi

class WaiverRepository(
    private val service: WaiverApi,
    private val waiverMapper: WaiverMapper,
    private val dispatchers: CoroutineDispatchers,
) : StatsService {

    override suspend fun fetchStats(authToken: String, waiverId: String): ApiWaiver? {
        return withContext(dispatchers.ioDispatcher) {
            // Null data is passed through unchanged, so callers must handle a missing waiver.
            service.getWaiver(authToken, waiverId).data
        }
    }

    override suspend fun fetchPlayerStats(authToken: String): List<ApiWaiverQuestion> {
        return withContext(dispatchers.ioDispatcher) {
            // Missing data becomes an empty list rather than null.
            service.getWaiverQuestions(authToken).data ?: listOf()
        }
    }

    override suspend fun fetchMatchStats(authToken: String, waiverId: String, questionnaire: Questionnaire) {
        withContext(dispatchers.ioDispatcher) {
            // Mapping also runs on the IO dispatcher, before the request. The submit response is
            // discarded, so failure shows only as a thrown exception.
            val waiver = waiverMapper.mapToApi(questionnaire)
            service.submitWaiver(authToken, waiverId, waiver)
        }
    }
}
