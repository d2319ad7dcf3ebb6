package app.navigation

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import app.account2.PredictorHomeFragment
import app.account2.ResultsFragment
import app.bootstrap.AppBootstrap
import app.brivavex.ElraTecConfig
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import profile.api.ProfileApi
import api.Api
import app.predictor2.PredictorFragment
import app.ui.attrs.ElraTecIds
import app.ui.attrs.R
import com.cysanix.elvinix.ui.common.ElraTecOptionView
import betting.BettingSdk
import betting.Bookmaker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** M1/M2: the predictor host opens on the predictor home, whose header follows the session (stub server). */
@RunWith(RobolectricTestRunner::class)
class NavigationFragmentTest {
    @get:Rule
    val stub = StubServerRule()

    private fun openPredictor(signedIn: Boolean): PredictorHomeFragment {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        val auth = ElraTecConfig.instance.authRepository
        auth.logout()
        if (signedIn) auth.login("fan@club.example", "secret1").blockingAwait()
        AppBootstrap.profileRepository = ProfileRepository2(stub.service("https://profile.service.example/", ProfileApi::class.java),
            auth, BellaVelStorage(app), "prem", false, false, Schedulers.io(), AndroidSchedulers.mainThread())
        BettingSdk.INSTANCE.init(app, Bookmaker.BET_UK, false)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val navigation = NavigationFragment()
        FragmentInjector.inject(navigation, SignInViewModelFactory(auth, AppNavigation.navigator))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navigation).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return navigation.childFragmentManager.fragments.single() as PredictorHomeFragment
    }

    /** Idles the main looper until [done] holds (network answers arrive on other threads), for up to 5 s. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun signedOutThePredictorHomeAsksToSignIn() {
        val home = openPredictor(signedIn = false)
        val view = home.requireView()

        assertEquals(View.VISIBLE, view.findViewById<View>(ElraTecIds.elratec_home_logged_out_header).visibility)
        assertEquals(View.GONE, view.findViewById<View>(ElraTecIds.elratec_home_logged_in_header).visibility)
    }

    @Test
    fun signedInThePredictorHomeShowsTheUsersHeader() {
        val home = openPredictor(signedIn = true)
        val view = home.requireView()
        val name = view.findViewById<TextView>(ElraTecIds.elratec_home_user_name)
        waitFor { name.text.toString() == "Alex Fan" }

        assertEquals("Alex Fan", name.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(ElraTecIds.elratec_home_logged_in_header).visibility)
        assertEquals(View.GONE, view.findViewById<View>(ElraTecIds.elratec_home_logged_out_header).visibility)
    }

    /** M3/M4: the open question of the current round is the first page; a pick is posted and saved for the user. */
    @Test
    fun signedInAPickOnTheOpenQuestionIsSaved() {
        val home = openPredictor(signedIn = true)
        val predictions = { home.childFragmentManager.fragments.singleOrNull()?.childFragmentManager?.fragments?.filterIsInstance<PredictorFragment>()?.singleOrNull() }
        waitFor { predictions()?.view?.findViewById<TextView>(R.id.elratec_predictors_title)?.text?.isNotEmpty() == true }
        val page = predictions()!!

        assertEquals("Who wins?", page.requireView().findViewById<TextView>(R.id.elratec_predictors_title).text.toString())
        val option = page.requireView().findViewById<ElraTecOptionView>(R.id.elratec_option_1)
        assertEquals("q3h", option.option?.id)
        option.performClick()
        // Once the answer is posted the pager moves on to the share page.
        val pager = page.requireView().findViewById<ViewPager>(R.id.nonSwipeableViewPager)
        waitFor { pager.currentItem == 1 }
        // The summary arrives on the main thread, so it is awaited by idling the looper, not by blocking.
        var saved: List<Pair<String, String>>? = null
        Api.service.getUserSummary("u1", "2026")
            .subscribe({ user -> saved = user.answers.map { it.question.id to it.answerId } }, { saved = emptyList() })
        waitFor { saved != null }

        assertEquals(listOf("q3" to "q3h"), saved)
    }

    /** M6: "Results" opens the closed questions with their outcome: the right option is marked as the answer. */
    @Test
    fun resultsShowTheClosedQuestionsOutcome() {
        val home = openPredictor(signedIn = false)
        home.requireView().findViewById<View>(ElraTecIds.elratec_home_primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navigation = home.requireParentFragment()
        fun option() = navigation.childFragmentManager.fragments.filterIsInstance<ResultsFragment>().singleOrNull()
            ?.view?.findViewById<ElraTecOptionView>(R.id.elratec_option_1)
        waitFor { option()?.option != null }

        assertEquals("q1h", option()!!.option!!.id)
        assertEquals(ElraTecOptionView.Status.ANSWER, option()!!.status)
    }
}
