/*
 * Checks that AuthFragment, in its profile-completion flow, fetches the signed-in profile and
 * shows the profile form when the profile has no surname. The app-wide profile repository is
 * replaced first, using a backend that answers profile/me with only a forename and trampoline
 * schedulers so the Rx work runs inline.
 */
package auth.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.AppBootstrap
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.api.ProfileApi
import testsupport.AnsweringBackend
import testsupport.SignedOut

/** The auth hub checks the signed-in profile and opens the profile form when a name is missing. */
@RunWith(RobolectricTestRunner::class)
class AuthFragmentTest {
    @Test
    fun aProfileWithoutSurnameOpensTheProfileForm() {
        val backend = AnsweringBackend().answer("profile/me", 200, """{"status":"success","data":{"forename":"Ann"}}""")
        // Assigned before the activity and fragment are created so it is already in place when the
        // flow starts.
        AppBootstrap.profileRepository = ProfileRepository2(backend.service(ProfileApi::class.java, "https://profile.service.example/"),
            SignedOut.authRepository(), BellaVelStorage(ApplicationProvider.getApplicationContext()), "a",
            false, false, Schedulers.trampoline(), Schedulers.trampoline())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AuthFragment.newInstance(AuthFragment.AuthFlow.CHECK_PROFILE_COMPLETION, null, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The child form is added later, so the loop sleeps and idles the main looper for up to
        // five seconds until the content slot is filled.
        val deadline = System.currentTimeMillis() + 5000
        while (fragment.childFragmentManager.findFragmentById(R.id.content_fragment) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = fragment.childFragmentManager.findFragmentById(R.id.content_fragment)
        assertEquals("app.profile.CreateProfileFragment", shown?.javaClass?.name)
        // A single request shows the profile was asked for once, under the v1 path.
        assertEquals("/v1/profile/me", backend.requests.single().url.encodedPath)
    }
}
