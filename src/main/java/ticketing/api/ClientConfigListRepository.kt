/*
 * Exposes the memberships fetched with a token through createFlow, using an empty list when the
 * response has no data.
 */
package ticketing.api

import app.flow.createFlow
import app.remote.ClientFactory
import tickets.api.MembershipApi

class ClientConfigListRepository(
    private val service: MembershipApi,
) : ClientFactory {
    override fun createClient(authToken: String) = createFlow {
        service.getMemberships(authToken).data ?: listOf()
    }
}
