/*
 * Checks the forgot-password flow of LoginViewModel over a real AuthRepository, whose AuthApi is
 * answered by AnsweringBackend for forgotPassword. The backend also records the requests and their
 * bodies. Trampoline schedulers run the Rx chain inside submitEmail, so the assertions read
 * LiveData straight after the call without idling a looper.
 */
package app.login2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.ScreenTimer
import app.auth2.AuthApi
import app.brivavex.ElraTecConfig
import app.error.AuthRepository
import auth4.TokenStore
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AnsweringBackend

/** The forgot-password e-mail form asks AuthApi's users/forgotPassword for a reset link. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val backend = AnsweringBackend()

    private fun viewModel(code: Int, json: String): LoginViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The client id is set on the shared ElraTecConfig instance, and the request is expected
        // to carry it as its clientId query parameter.
        ElraTecConfig.instance.setClientId("client-1")
        // The answer is registered under "forgotPassword", the AuthApi call this flow makes.
        val api = backend.answer("forgotPassword", code, json).service(AuthApi::class.java, "https://auth.service.example/")
        val repository = AuthRepository(app, api, TokenStore(app), { "en" }, Schedulers.trampoline(), Schedulers.trampoline())
        return LoginViewModel(repository, Schedulers.trampoline(), Schedulers.trampoline(), ScreenTimer())
    }

    @Test
    fun submittingTheAddressRequestsAResetLinkAndMovesOn() {
        val viewModel = viewModel(200, """{"status":"success"}""")
        viewModel.submitEmail("fan@mail.example")

        assertEquals("client-1", backend.requests.single().url.queryParameter("clientId"))
        assertTrue(backend.bodies.single(), backend.bodies.single().contains("fan@mail.example"))
        // Success moves on by posting Unit to navigation.
        assertEquals(Unit, viewModel.navigation.value)
    }

    @Test
    fun anUnknownAddressReportsTheErrorAndStays() {
        // The 404 answer with code user_not_found is expected to become a UserNotFoundError, with
        // no navigation.
        val viewModel = viewModel(404, """{"error":{"code":"user_not_found"},"message":"none"}""")
        viewModel.submitEmail("nobody@mail.example")

        assertEquals(app.error.UserNotFoundError::class.java, viewModel.error.value?.javaClass)
        assertNull(viewModel.navigation.value)
    }

    @Test
    fun theFormNeedsAValidAddressAndPassword() {
        val viewModel = viewModel(200, "{}")
        // "fan@" has no domain, so it is flagged, and the empty password keeps the form invalid on
        // its own.
        viewModel.validateEmail("fan@")
        viewModel.onTextChanged("fan@mail.example", "")
        assertEquals(true, viewModel.emailError.value)
        assertEquals(false, viewModel.formValid.value)
    }
}
