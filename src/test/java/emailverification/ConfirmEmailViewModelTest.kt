/*
 * Runs ConfirmEmailViewModel over a real AuthRepository whose AuthApi is served by
 * AnsweringBackend with fixed answers per path. viewModelWithRole makes the token endpoint return
 * an unsigned JWT whose authorities claim holds one role, so the only difference between the tests
 * is whether the refreshed session has the verified role. Creating the view model starts a
 * refresh-token request, and after the main looper idles, emailConfirmed is set only for the
 * verified role.
 */
package emailverification

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthApi
import app.brivavex.ElraTecConfig
import app.error.AuthRepository
import auth4.TokenStore
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AnsweringBackend

/** Confirm e-mail closes once the refreshed session is verified; resend asks the auth service again. */
@RunWith(RobolectricTestRunner::class)
class ConfirmEmailViewModelTest {
    /**
     * The resend answer is fixed here, while each viewModelWithRole call adds the token answer.
     */
    private val auth = AnsweringBackend().answer("resendVerification", 200, """{"status":"success"}""")

    private fun viewModelWithRole(role: String): ConfirmEmailViewModel {
        val claims = """{"exp":4102444800,"authorities":["$role"]}"""
        // The header and the claims are each encoded as URL-safe Base64 without wrapping or
        // padding and joined with dots. The fixed last part fills the signature slot, and alg none
        // marks the token as unsigned.
        val jwt = listOf("{\"alg\":\"none\"}", claims).joinToString(".", postfix = ".c2ln") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }
        auth.answer("oauth/token", 200,
            """{"access_token":"$jwt","token_type":"bearer","refresh_token":"r","expires_in":3600,"scope":"s","jti":"j"}""")
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.setClientId("client-1")
        val repository = AuthRepository(app, auth.service(AuthApi::class.java, "https://auth.service.example/"),
            TokenStore(app).apply { clear() }, { "en" }, Schedulers.trampoline(), Schedulers.trampoline())
        return ConfirmEmailViewModelFactory(repository, Schedulers.trampoline(), Schedulers.trampoline())
            .create(ConfirmEmailViewModel::class.java)
    }

    @Test
    fun aVerifiedSessionConfirmsTheEmailOnOpen() {
        val viewModel = viewModelWithRole("ROLE_VERIFIED_*")
        ShadowLooper.idleMainLooper()
        assertEquals(Unit, viewModel.emailConfirmed.value)
        // The first request body is the refresh, and its grant_type is read from between
        // grant_type= and the next &.
        assertEquals("refresh_token", auth.bodies.first().substringAfter("grant_type=").substringBefore("&"))
    }

    @Test
    fun anUnverifiedSessionStaysAndResendPostsWithTheRefreshedToken() {
        val viewModel = viewModelWithRole("ROLE_USER_*")
        viewModel.resendEmail()
        ShadowLooper.idleMainLooper()
        assertEquals(null, viewModel.emailConfirmed.value)
        // last returns the latest request to that path, which must be a POST carrying the
        // refreshed access token as a bearer header.
        val resend = auth.last("resendVerification")
        assertEquals("POST", resend.method)
        assertEquals(true, resend.header("Authorization")?.startsWith("Bearer "))
    }
}
