/*
 * Looks up one client config by fetching every config available to the token and filtering by
 * client id.
 */
package ticketing.api

import app.remote.MatchDataService
import com.cysanix.ticketing.data.model.ApiClientConfig
import tickets.api.ClientConfigApi

class ClientConfigRepository(
    private val service: ClientConfigApi,
) : MatchDataService {
    override suspend fun fetchMatch(authToken: String, clientId: String): ApiClientConfig {
        // Null data fails requireNotNull, a missing id makes first throw NoSuchElementException,
        // and with duplicate ids the earliest entry wins.
        return requireNotNull(service.getClientConfigs(authToken).data)
            .first { it.clientId == clientId }
    }
}
