package tickets.api

import com.cysanix.ticketing.data.model.TicketTransferAcceptBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** The ticket services on the stub server: a ticket transferred from one account to another. */
@RunWith(RobolectricTestRunner::class)
class TicketWalletApiStubTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aTransferredTicketMovesToTheAccountThatAcceptsTheCode() = runBlocking {
        val api = stub.service("https://tickets.service.example/", TicketWalletApi::class.java)
        val u1 = "Bearer u1"
        assertEquals(listOf("t1"), api.getTickets(u1, "d1").blockingFirst().data.map { it.id })
        val code = api.createTicketTransfer(u1, "t1").blockingFirst().data.code!!
        api.acceptTransfer("Bearer u2", TicketTransferAcceptBody(code)).blockingAwait()
        assertTrue(api.getTickets(u1, "d1").blockingFirst().data.isEmpty())
        assertEquals(listOf("t1"), api.getTickets("Bearer u2", "d1").blockingFirst().data.map { it.id })
        assertEquals(2, stub.service("https://tickets.service.example/", MembershipApi::class.java).getMemberships(u1).data.size)
    }
}
