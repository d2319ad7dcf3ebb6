/*
 * Seeds the stub server with one linked account for the u1 bearer token. It then sets up the
 * shared config, WorkManager and Ticketing with a token handler that returns that same bearer, and
 * adds the wallet fragment to a plain activity. Loading finishes off the test thread, so the test
 * polls the view model's accounts for up to five seconds, draining the main looper on each pass.
 * The first list is expected to hold just the seeded email.
 */
package app.tickets3

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.brivavex.ElraTecConfig
import app.flow.Ticketing
import app.sites.Site
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule
import tickets.api.TicketWalletApi
import com.cysanix.ticketing.data.model.TicketsAccountLinkingBody

/** The ticket wallet on the stub server: the user's accounts are listed when the screen opens. */
@RunWith(RobolectricTestRunner::class)
class TicketWalletFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun openingTheWalletListsTheLinkedAccounts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The account is linked through the same API interface the app uses, against the stub's
        // base URL; blockingGet waits, so the account exists before the screen asks for it.
        stub.service("https://tickets.service.example/", TicketWalletApi::class.java)
            .linkAccount("Bearer u1", TicketsAccountLinkingBody("ticketsys", "fan@club.example")).blockingGet()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "tickets", "android")
        // Guarded because WorkManager can be initialized only once per process, and an earlier
        // test may already have done it.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        Ticketing.init(app, "device-1", "https://buy.example/", "0100", provider = Site.ELRATEC, authTokenHandler = { Single.just("Bearer u1") })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val wallet = TicketWalletFragment.create()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wallet).commitNow()
        val deadline = System.currentTimeMillis() + 5000
        // The loop stops at the first non-null value or at the deadline. On a timeout the
        // assertion below sees null and fails.
        while (wallet.walletViewModel.accounts.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // accounts holds a pair whose first element is the account list.
        assertEquals(listOf("fan@club.example"), wallet.walletViewModel.accounts.value?.first?.map { it.email })
    }
}
