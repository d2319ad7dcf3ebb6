/*
 * Drives the account details screen end to end. The test signs in through the default auth
 * provider, then shows the fragment for one account id after another. show hosts each fragment in
 * a fresh activity and waits for its status text to leave the loading state before the assertions
 * read the views.
 */
package account

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.credentials.ProviderRegistry
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.rugby.premiership.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The account details screen shows the screen name of the account it was opened for. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsFragmentTest {
    @get:Rule val stub = StubServerRule()

    private fun show(accountId: String): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AccountDetailsFragment.newInstance(accountId)
        // commitNow attaches the fragment synchronously, so requireView is usable on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val status = fragment.requireView().findViewById<TextView>(R.id.account_details_status)
        // Loading may finish on another thread, so this polls for up to 5000 ms. Every 20 ms it
        // idles the main looper so posted updates run. At the deadline it returns anyway, and the
        // assertions then fail on the still-loading view.
        val deadline = System.currentTimeMillis() + 5000
        while (status.text == activity.getString(R.string.account_details_loading) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return fragment.requireView()
    }

    @Test
    fun aSignedInUserSeesTheAccountsScreenNameAndAnUnknownIdIsReported() = runBlocking {
        val d = Dispatchers.Unconfined
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The registry gets Unconfined dispatchers, while the provider below is built on
        // Dispatchers.IO.
        ProviderRegistry.instance.init(context, CoroutineDispatchers(d, d, d, d))
        val provider = ElratecAuthProvider.create(context, "prem", CoroutineDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO, Dispatchers.IO))
        ProviderRegistry.instance.setDefaultProvider(provider)
        provider.login("fan@club.example", "secret1")

        val view = show("u2")
        assertEquals("Harrier", view.findViewById<TextView>(R.id.account_details_name).text.toString())
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.account_details_status).visibility)

        // A second, fresh activity and fragment. An id that is not found puts the not-found text
        // into the status view.
        val unknown = show("nobody")
        assertEquals(unknown.context.getString(R.string.account_details_not_found),
            unknown.findViewById<TextView>(R.id.account_details_status).text.toString())
        provider.logout()
    }
}
