/*
 * Feeds ElraTecContactPreferencesActivity two clubs through its intent and walks its ViewPager.
 * The first page is accepted, which advances the pager, and the second is declined, after which
 * the activity is expected to be finishing. The preference posts go to an AnsweringBackend through
 * a ProfileRepository2 installed in AppBootstrap with a signed-out AuthRepository, so the test can
 * read the recorded requests and bodies afterwards. Each click is followed by an idle of the main
 * looper so the post and the page change run before the next step.
 */
package com.cysanix.elvinix.ui.contact

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.bootstrap.AppBootstrap
import app.brivavex.ElraTecConfig
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import app.ui.attrs.ElraTecIds
import app.ui.attrs.R
import com.cysanix.fs.profile.domain.ClientContactPreferences
import com.cysanix.fs.profile.domain.ContactPreferences
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.api.ProfileApi
import testsupport.AnsweringBackend
import testsupport.SignedOut

/** One page per club; "keep me informed" opts in and moves on, "no thanks" opts out, and the last page closes. */
@RunWith(RobolectricTestRunner::class)
class ElraTecContactPreferencesActivityTest {
    @Test
    fun eachClubsAnswerIsSentAndTheLastOneCloses() {
        ElraTecConfig.instance.initialize(ApplicationProvider.getApplicationContext(), false, false, { "en" }, "app", "predictor", "android")
        // Requests to contactpreferences are answered with a success status and an empty data
        // list.
        val backend = AnsweringBackend().answer("contactpreferences", 200, """{"status":"success","data":[]}""")
        AppBootstrap.profileRepository = ProfileRepository2(backend.service(ProfileApi::class.java, "https://profile.service.example/"),
            SignedOut.authRepository(), BellaVelStorage(ApplicationProvider.getApplicationContext()), "a",
            false, false, Schedulers.trampoline(), Schedulers.trampoline())
        // Both clubs start from ContactPreferences(false, false), so the flags in the posted
        // bodies come from the button pressed.
        fun club(id: String) = ClientContactPreferences(id, "Club $id", "News from $id", null, "https://terms.example/$id",
            ContactPreferences(false, false))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ElraTecContactPreferencesActivity::class.java)
            .putParcelableArrayListExtra(ElraTecContactPreferencesActivity.getClientExtraKey(), arrayListOf(club("A"), club("B")))
        val activity = Robolectric.buildActivity(ElraTecContactPreferencesActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(ElraTecIds.elratec_contact_view_pager)

        // Looks the fragment up by the pager's current index, so page() returns the view of the
        // club on screen.
        fun page() = activity.fragments[pager.currentItem].requireView()
        assertEquals("Club A", page().findViewById<TextView>(R.id.clubName).text.toString())
        page().findViewById<View>(R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After ok the pager has moved from index 0 to 1, the second club.
        assertEquals(1, pager.currentItem)
        page().findViewById<View>(R.id.unsubscribe).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only POSTs are kept, and each one's clientId query parameter is the club id; A then B
        // matches the click order.
        val posts = backend.requests.filter { it.method == "POST" }.map { it.url.queryParameter("clientId") }
        assertEquals(listOf("A", "B"), posts)
        // Bodies follow request order: the first carries email true and the second email false;
        // each body doubles as the failure message.
        assertTrue(backend.bodies[0], backend.bodies[0].contains("\"email\":true"))
        assertTrue(backend.bodies[1], backend.bodies[1].contains("\"email\":false"))
        assertTrue(activity.isFinishing)
    }
}
