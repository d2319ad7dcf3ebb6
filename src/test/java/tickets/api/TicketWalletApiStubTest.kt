/*
 * Runs the ticket services against StubServerRule. service(baseUrl, type) gives a client of that
 * interface backed by the stub server, and record(...) gives a stored record whose properties a
 * test can set. Bearer tokens "u1" and "u2" act as two users. Rx calls are waited on with
 * blockingFirst, blockingAwait or blockingGet, while the repositories' suspend calls run inside
 * runBlocking. State written through one call (a transfer, a waiver, a link) is read back through
 * another, sometimes through a different API.
 */
package tickets.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.util.CoroutineDispatchers
import app.waiver.WaiverItem
import app.waiver.WaiverMapper
import app.waiver.WaiverQuestionItem
import com.cysanix.rugby.premiership.R
import com.cysanix.ticketing.data.model.TicketTransferAcceptBody
import com.cysanix.ticketing.data.model.TicketsAccountLinkingBody
import kotlinx.coroutines.runBlocking
import ticketing.api.ClientConfigRepository
import ticketing.api.WaiverRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** The ticket services on the stub server: transfers, the app's client settings, waivers and account links. */
@RunWith(RobolectricTestRunner::class)
class TicketWalletApiStubTest {
    /**
     * As a JUnit rule it wraps each test method.
     */
    @get:Rule val stub = StubServerRule()

    @Test
    fun aTransferredTicketMovesToTheAccountThatAcceptsTheCode() = runBlocking {
        val api = stub.service("https://tickets.service.example/", TicketWalletApi::class.java)
        val u1 = "Bearer u1"
        // Before the transfer, u1 holds exactly one ticket, t1.
        assertEquals(listOf("t1"), api.getTickets(u1, "d1").blockingFirst().data.map { it.id })
        // The code produced for t1 is what the second user presents; !! makes the test fail if
        // none comes back.
        val code = api.createTicketTransfer(u1, "t1").blockingFirst().data.code!!
        // Accepting with u2's token moves t1: u1's list is then empty and u2's is ["t1"].
        api.acceptTransfer("Bearer u2", TicketTransferAcceptBody(code)).blockingAwait()
        assertTrue(api.getTickets(u1, "d1").blockingFirst().data.isEmpty())
        assertEquals(listOf("t1"), api.getTickets("Bearer u2", "d1").blockingFirst().data.map { it.id })
        // Memberships come from another API on the same server and still number 2 for u1 after the
        // transfer.
        assertEquals(2, stub.service("https://tickets.service.example/", MembershipApi::class.java).getMemberships(u1).data.size)
    }

    @Test
    fun theAppsClientSettingsLoad() = runBlocking {
        // The client id comes from the app's string resources, so the lookup uses the value the
        // app itself carries.
        val clientId = ApplicationProvider.getApplicationContext<Application>().getString(R.string.elratec_client_id)
        val config = ClientConfigRepository(stub.service("https://tickets.service.example/", ClientConfigApi::class.java)).fetchMatch("Bearer u1", clientId)
        assertTrue(config.nfcPassEnabled)
    }

    /** Once its waiver is stored, a ticket that waited on it moves on. */
    @Test
    fun aSubmittedWaiverIsAcceptedAndKept() = runBlocking {
        // Marking t1 as WAIVER_REQUIRED first makes the final status check show that storing the
        // waiver changed it to BARCODE_ACTIVATABLE.
        stub.record("tickets", "t1").addProperty("status", "WAIVER_REQUIRED")
        val waivers = WaiverRepository(stub.service("https://tickets.service.example/", WaiverApi::class.java), WaiverMapper(CoroutineDispatchers()), CoroutineDispatchers())
        // fetchMatchStats is handed the waiver item with one question answered "YES". The
        // following fetchStats call reads the stored answer back, and !! fails the test if nothing
        // was kept.
        waivers.fetchMatchStats("Bearer u1", "t1", WaiverItem("t1", "Adult", listOf(WaiverQuestionItem("0", 1, "Do you accept the ground regulations?", "YES"))))
        assertEquals("YES", waivers.fetchStats("Bearer u1", "t1")!!.questions.single().answer)
        assertEquals("BARCODE_ACTIVATABLE", stub.service("https://tickets.service.example/", TicketWalletApi::class.java)
            .getTickets("Bearer u1", "d1").blockingFirst().data.single().status)
    }

    /** Linking the same e-mail twice keeps one pending link. */
    @Test
    fun aNewLinkIsListedAsPendingForItsEmail() {
        val api = stub.service("https://tickets.service.example/", TicketWalletApi::class.java)
        // Two identical link calls; single() below fails if two pending links were kept for the
        // same e-mail.
        repeat(2) { api.linkAccount("Bearer u1", TicketsAccountLinkingBody("ticketsys", "fan@club.example")).blockingGet() }
        assertEquals("fan@club.example", api.getPendingLinks("Bearer u1").blockingFirst().data.single().verificationEmail)
    }
}
