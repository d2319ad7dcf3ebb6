/*
 * Checks the edit-profile view model wired to a real AuthRepository and ProfileRepository2, each
 * talking to its own AnsweringBackend. The auth backend answers token requests with an unsigned
 * three-part token, the profile backend answers profile/me, and viewModel() builds a fresh
 * repository and view model through the factory each time. Tests load and save the profile, check
 * name validation and sign-out navigation, and convert dates between the server and form patterns.
 */
package app.profile2

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import auth4.TokenStore
import app.auth2.AuthApi
import app.brivavex.ElraTecConfig
import app.error.AuthRepository
import app.navigation.Destination
import app.navigation.Navigator
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import profile.api.ProfileApi
import testsupport.AnsweringBackend

/** The edit-profile form's view model over ProfileRepository2 and ProfileApi (v1/profile/me). */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {
    /**
     * JUnit builds a new test instance for each test, so each test starts with its own backends
     * and recorded requests.
     */
    private val backend = AnsweringBackend().answer("profile/me", 200,
        """{"status":"success","data":{"alias":"fan1","forename":"Ann","gender":"F","dob":"1990-03-05T00:00:00.000Z"}}""")
    /**
     * Base64url-encodes the header and payload without padding or line breaks, joins them with a
     * dot and appends a fixed third segment.
     */
    private val jwt = listOf("{\"alg\":\"none\"}", "{\"exp\":4102444800}").joinToString(".", postfix = ".c2ln") {
        Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
    private val auth = AnsweringBackend().answer("oauth/token", 200,
        """{"access_token":"$jwt","token_type":"bearer","refresh_token":"r","expires_in":3600,"scope":"s","jti":"j"}""")
    /**
     * The client id is set before the repository is built, and the token store is cleared so the
     * repository starts with no stored token.
     */
    private val authRepository = ApplicationProvider.getApplicationContext<Application>().let { app ->
        ElraTecConfig.instance.setClientId("client-1")
        AuthRepository(app, auth.service(AuthApi::class.java, "https://auth.service.example/"), TokenStore(app).apply { clear() },
            { "en" }, Schedulers.trampoline(), Schedulers.trampoline())
    }
    private val navigator = Navigator(ApplicationProvider.getApplicationContext<Application>())

    private fun viewModel(): ProfileEditViewModel {
        val repository = ProfileRepository2(backend.service(ProfileApi::class.java, "https://profile.service.example/"),
            authRepository, BellaVelStorage(ApplicationProvider.getApplicationContext()), "client-1",
            false, false, Schedulers.trampoline(), Schedulers.trampoline())
        return ProfileViewModelFactory(authRepository, repository, Schedulers.trampoline(), Schedulers.trampoline(),
            navigator, true).create(ProfileEditViewModel::class.java) as ProfileEditViewModel
    }

    @Test
    fun savingSendsEachFieldInItsOwnSlotWithTheLoadedGenderAndThePickedPicture() {
        val viewModel = viewModel()
        viewModel.loadProfile()
        ShadowLooper.idleMainLooper()
        assertEquals("fan1", viewModel.profileData.value?.screenName)
        // The value set here is expected as profilePicture in the saved body, and no email key is
        // sent.
        viewModel.email = "aW1n"

        // Arguments run alias, forename, surname, birth date in the form pattern, two address
        // lines, city, home town, postal code and country; gender is not passed, so the F in the
        // body comes from the loaded profile.
        viewModel.saveProfile("fan2", "Ann", "Lee", "05 March 1990", "1 Road", "", "Leeds", "Yorks", "LS1", "GB")
        ShadowLooper.idleMainLooper()

        val body = backend.bodies.last()
        // Only the date part of dob is checked, leaving the time and zone suffix free.
        listOf("\"alias\":\"fan2\"", "\"forename\":\"Ann\"", "\"surname\":\"Lee\"", "\"gender\":\"F\"",
            "\"dob\":\"1990-03-05T", "\"city\":\"Leeds\"", "\"postalCode\":\"LS1\"",
            "\"country\":\"GB\"", "\"homeTown\":\"Yorks\"", "\"profilePicture\":\"aW1n\"").forEach {
            assertTrue("$it in $body", body.contains(it))
        }
        // The empty second address line is left out rather than sent blank.
        assertTrue(body, !body.contains("\"email\"") && !body.contains("addressLine2"))
        assertEquals("PATCH", backend.requests.last().method)
        assertEquals(null, viewModel.errorData.value)
        assertEquals(kotlin.Unit, viewModel.saveCompleteData.value)
    }

    @Test
    fun aFailedSaveReportsTheErrorAndNoSuccess() {
        // Replaces the profile/me answer with a 500; the profile is never loaded in this test.
        backend.answer("profile/me", 500, """{"status":"error","message":"down"}""")
        val viewModel = viewModel()
        viewModel.saveProfile("fan2", "Ann", "Lee", "not a date", "", "", "", "", "", null)
        ShadowLooper.idleMainLooper()

        // An unparsable birth date drops dob from the body, and the request is still sent.
        assertTrue(!backend.bodies.last().contains("\"dob\""))
        assertTrue(viewModel.errorData.value != null)
        assertEquals(null, viewModel.saveCompleteData.value)
    }

    @Test
    fun emptyNamesAreFlaggedAndSignOutClearsTheSessionBeforeGoingHome() {
        val viewModel = viewModel()
        viewModel.validateFirstName("")
        viewModel.validateLastName(" ")
        ShadowLooper.idleMainLooper()
        assertEquals(true, viewModel.firstNameErrorData.value)
        // A last name of one space is not flagged, unlike the empty first name.
        assertEquals(false, viewModel.lastNameErrorData.value)

        // Subscribing before logout captures both destinations in the order they are sent.
        val seen = navigator.destinations.test()
        viewModel.logout()
        seen.assertValues(Destination.LOGOUT, Destination.HOME)
        assertEquals(false, authRepository.isLoggedIn().blockingFirst())
    }

    @Test
    fun datesConvertBetweenTheServerAndTheFormPatterns() {
        val viewModel = viewModel()
        assertEquals("05 March 1990", viewModel.reformatDate("1990-03-05T00:00:00.000Z", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy"))
        assertEquals(null, viewModel.reformatDate("garbage", "dd MMMM yyyy", "yyyy"))
        // The month argument is zero-based, so 2 gives March.
        assertEquals("05 March 1990", viewModel.formatDate(1990, 2, 5, "dd MMMM yyyy"))
    }
}
