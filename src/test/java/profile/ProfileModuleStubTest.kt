/*
 * Runs ProfileModule's services against the stub server after a real sign-in. The test first
 * initialises ProviderRegistry, creates an ElratecAuthProvider for "prem" and makes it the
 * default. It then logs out, logs in, and configures ProfileModule for the same client. Next it
 * reads the user through profileDataSource. Last it checks that a favourite-team preference starts
 * unset and reads back as saved after setting it with the provider's token.
 */
package profile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.credentials.ProviderRegistry
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.fs2.profile.core.data.ClientPreferencesUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** ProfileModule's services (the profile data source of the DI graph, client preferences) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfileModuleStubTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun signedInUserProfileIsReadAndAFavouriteTeamIsSavedForTheConfiguredClient() = runBlocking {
        // Unconfined in all four slots starts coroutines in the runBlocking thread.
        val d = Dispatchers.Unconfined
        val dispatchers = CoroutineDispatchers(d, d, d, d)
        val context = ApplicationProvider.getApplicationContext<Context>()
        ProviderRegistry.instance.init(context, dispatchers)
        val auth = ElratecAuthProvider.create(context, "prem", dispatchers)
        ProviderRegistry.instance.setDefaultProvider(auth)
        // Logging out first means login starts from a signed-out provider, whatever state it held.
        auth.logout()
        auth.login("fan@club.example", "secret1")
        // The lambda returns the token it is given, unchanged.
        ProfileModule.INSTANCE.configure("prem", { token: Any? -> token }, dispatchers, false)

        // "Alex" is the first name in the stub server's data for this account.
        assertEquals("Alex", ProfileModule.INSTANCE.profileDataSource.getUser().firstName)

        val token = auth.getToken()!!
        // invoke returns a nullable value; !! fails the test if none has been made available.
        val preferences = ClientPreferencesRepositoryProvider.INSTANCE.invoke()!!
        // Checking first that it is unset makes the effect of the save visible.
        assertFalse(preferences.hasSetClientPreference(token, "favouriteTeam"))
        assertTrue(preferences.setClientPreferences(token, listOf(ClientPreferencesUpdate("favouriteTeam", listOf(102)))).isSuccessful)
        val saved = preferences.getClientPreference(token, "favouriteTeam")
        assertTrue(saved.set)
        // Only selected options are counted, and 102 must be the only one.
        assertEquals(listOf(102), saved.options.filter { it.selected }.map { it.id })
    }
}
