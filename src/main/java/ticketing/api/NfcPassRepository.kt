/*
 * Resolves a pass URL for either a ticket or a membership, each through its own API call.
 */
package ticketing.api

import app.remote.CompetitionService
import tickets.api.NfcPassApi

class NfcPassRepository(
    private val service: NfcPassApi,
) : CompetitionService {

    override suspend fun fetchStandings(authToken: String, ticketId: String): String {
        // requireNotNull throws IllegalArgumentException when the response has no data, so a URL
        // is returned or the call fails.
        return requireNotNull(service.getTicketPasses(authToken, ticketId).data).url
    }

    override suspend fun fetchFixtures(authToken: String, membershipId: String): String {
        return requireNotNull(service.getMembershipPasses(authToken, membershipId).data).url
    }
}
