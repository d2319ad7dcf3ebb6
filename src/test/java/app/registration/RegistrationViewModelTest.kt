/*
 * Checks the sign-up view model over a real AuthRepository and ProfileRepository2, backed by two
 * AnsweringBackends. viewModel() chooses the two- or three-step flow and the status the token
 * endpoint answers with; a 200 returns an unsigned three-part token and other codes return an
 * email_used error. In the three-step flow a successful sign-up writes gender, birth date and
 * country to the profile before moving to the address step; in the two-step flow the profile is
 * not touched.
 */
package app.registration

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.analytics.ScreenTimer
import app.auth2.AuthApi
import app.brivavex.ElraTecConfig
import app.error.AuthRepository
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import auth4.TokenStore
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import profile.api.ProfileApi
import testsupport.AnsweringBackend

/** The sign-up form's view model over the app's AuthRepository and ProfileRepository2. */
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {
    private val auth = AnsweringBackend()
    private val profile = AnsweringBackend()

    private fun viewModel(threeStep: Boolean, registerCode: Int): RegistrationViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.setClientId("client-1")
        // Cleared so the repository starts with no stored token.
        val store = TokenStore(app).apply { clear() }
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        // Encoded header and payload plus a fixed signature segment, joined by dots.
        val token = Base64.encodeToString("{\"alg\":\"none\"}".toByteArray(), flags) + "." +
            Base64.encodeToString("{\"exp\":4102444800}".toByteArray(), flags) + ".c2ln"
        auth.answer("oauth/token", registerCode, if (registerCode == 200)
            """{"access_token":"$token","token_type":"bearer","refresh_token":"r","expires_in":3600,"scope":"s","jti":"j"}"""
        else """{"error":{"code":"email_used"},"message":"used"}""")
        // profile/me answers with empty data for any profile write the flow makes.
        profile.answer("profile/me", 200, """{"status":"success","data":{}}""")
        val authRepository = AuthRepository(app, auth.service(AuthApi::class.java, "https://auth.service.example/"), store,
            { "en" }, Schedulers.trampoline(), Schedulers.trampoline())
        val profileRepository = ProfileRepository2(profile.service(ProfileApi::class.java, "https://profile.service.example/"),
            authRepository, BellaVelStorage(app), "client-1", false, false, Schedulers.trampoline(), Schedulers.trampoline())
        return RegistrationViewModel(authRepository, profileRepository, Schedulers.trampoline(), Schedulers.trampoline(), ScreenTimer(), threeStep)
    }

    @Test
    fun threeStepSignUpSendsGenderAndBirthDateInTheirOwnFieldsThenOpensTheAddressStep() {
        val viewModel = viewModel(true, 200)
        viewModel.setGender("M")
        // Months are zero-based here: 0 becomes January in the dob 1990-01-05 checked below.
        viewModel.setBirthDate(1990, 0, 5)
        ShadowLooper.idleMainLooper()
        viewModel.signUp("fan@mail.example", "pw-1", "GB")
        ShadowLooper.idleMainLooper()

        val body = profile.bodies.last()
        assertTrue(body, body.contains("\"gender\":\"M\"") && body.contains("\"dob\":\"1990-01-05T") && body.contains("\"country\":\"GB\""))
        assertEquals(ProfileStep.CREATE_PROFILE_ADDRESS, viewModel.navigation.value?.contentIfNotHandled)
        assertEquals("1 OF 3", viewModel.progressLabel.value)
    }

    @Test
    fun twoStepSignUpOpensTheProfileStepWithoutTouchingTheProfile() {
        val viewModel = viewModel(false, 200)
        viewModel.signUp("fan@mail.example", "pw-1", null)
        ShadowLooper.idleMainLooper()

        assertEquals(null, viewModel.error.value)
        assertTrue(profile.requests.isEmpty())
        assertEquals(ProfileStep.CREATE_PROFILE, viewModel.navigation.value?.contentIfNotHandled)
    }

    @Test
    fun aRejectedSignUpReportsTheErrorAndStays() {
        val viewModel = viewModel(true, 400)
        viewModel.signUp("fan@mail.example", "pw-1", null)
        ShadowLooper.idleMainLooper()

        // The email_used code in the 400 answer surfaces as EmailUsedError, and no navigation is
        // posted.
        assertEquals(app.error.EmailUsedError::class.java, viewModel.error.value?.javaClass)
        assertEquals(null, viewModel.navigation.value)
    }

    @Test
    fun fieldChecksPostTrueForInvalidInputAndTheMonthByName() {
        val viewModel = viewModel(false, 200)
        viewModel.onEmailChanged("fan@")
        viewModel.onPasswordChanged("")
        viewModel.validateForm("fan@mail.example", "", null)
        viewModel.setBirthDate(2001, 2, 9)
        ShadowLooper.idleMainLooper()

        // These flags post true when the input is invalid: both fan@ and an empty password give
        // true.
        assertEquals(true, viewModel.emailValid.value)
        assertEquals(true, viewModel.passwordValid.value)
        // With an empty password passed to validateForm, the form is not valid.
        assertEquals(false, viewModel.formValid.value)
        // Month index 2 comes back by name as March.
        assertEquals("March", viewModel.dateOfBirth.value?.month)
    }
}
