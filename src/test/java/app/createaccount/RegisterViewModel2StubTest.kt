/*
 * Builds a real AuthRepository over the stub server's AuthApi, with a cleared TokenStore and
 * trampoline schedulers so that Rx work runs on the calling thread. It then registers an e-mail
 * address that the stub answers as already in use. After one main-looper idle, accountExists must
 * hold a value and registerError must stay null, so this case is offered as a sign-in rather than
 * reported as an error.
 */
package app.createaccount

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthApi
import app.brivavex.ElraTecConfig
import app.error.AuthRepository
import app.navigation.Navigator
import auth4.TokenStore
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The create-account page's view model on the stub server: a used e-mail offers signing in instead. */
@RunWith(RobolectricTestRunner::class)
class RegisterViewModel2StubTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun registeringAUsedEmailOffersSignIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The client id is global configuration and is set before the repository is built.
        ElraTecConfig.instance.setClientId("prem")
        // clear() empties the store, so no saved token carries into this test.
        val auth = AuthRepository(app, stub.service("https://auth.service.example/", AuthApi::class.java), TokenStore(app).apply { clear() },
            { "en" }, Schedulers.trampoline(), Schedulers.trampoline())
        val viewModel = RegisterViewModel2(auth, Schedulers.trampoline(), Schedulers.trampoline(), Navigator(app))
        viewModel.register("fan@club.example", "secret3")
        // Idles the main looper so that values delivered through it are in place before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(viewModel.accountExists.value)
        assertNull(viewModel.registerError.value)
    }
}
