package app.navigation

import android.app.Application
import android.os.Looper
import android.telephony.TelephonyManager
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The predictor host opens on the predictor home, whose header follows the session (stub server). */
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

    /** The predictions page of a freshly opened predictor, once its first question is shown. */
    private fun openPredictions(signedIn: Boolean): PredictorFragment {
        val home = openPredictor(signedIn)
        val predictions = { home.childFragmentManager.fragments.singleOrNull()?.childFragmentManager?.fragments?.filterIsInstance<PredictorFragment>()?.singleOrNull() }
        waitFor { predictions()?.view?.findViewById<TextView>(R.id.elratec_predictors_title)?.text?.isNotEmpty() == true }
        return predictions()!!
    }

    /** The row of Results, Leaderboards and Leagues is shown. */
    @Test
    fun thePredictorHomeShowsResultsLeaderboardsAndLeagues() {
        val view = openPredictor(signedIn = false).requireView()

        for (id in listOf(ElraTecIds.elratec_home_primary_button, ElraTecIds.elratec_home_secondary_button, ElraTecIds.elratec_home_tertiary_button))
            assertTrue(view.findViewById<View>(id).isShown)
    }

    /** "Back to the first question" on the share page goes back to the first page. */
    @Test
    fun backToTheFirstQuestionLeavesTheSharePage() {
        val page = openPredictions(signedIn = true)
        val pager = page.requireView().findViewById<ViewPager>(R.id.nonSwipeableViewPager)
        page.requireView().findViewById<View>(R.id.elratec_option_1).performClick()
        waitFor { pager.currentItem == 1 }

        pager.findViewById<View>(ElraTecIds.share_options_invite).performClick()

        assertEquals(0, pager.currentItem)
    }

    /** The three options stand side by side; a pick on the away side is saved and shown as picked on reopening. */
    @Test
    fun aPickOnTheAwaySideShowsAsPickedOnReopening() {
        val first = openPredictions(signedIn = true).requireView()
        val options = listOf(R.id.elratec_option_1, R.id.elratec_option_2, R.id.elratec_option_3).map { first.findViewById<ElraTecOptionView>(it) }
        assertEquals(3, options.map { it.left }.distinct().size)
        options[2].performClick()
        waitFor { first.findViewById<ViewPager>(R.id.nonSwipeableViewPager).currentItem == 1 }

        val again = openPredictions(signedIn = true).requireView()
        val away = again.findViewById<ElraTecOptionView>(R.id.elratec_option_3)
        waitFor { away.status == ElraTecOptionView.Status.SELECTED }

        assertEquals("102", away.option!!.id)
        assertEquals(ElraTecOptionView.Status.SELECTED, away.status)
        assertTrue(away.findViewById<View>(R.id.elratec_option_status).width > 0)
        assertTrue(again.findViewById<TextView>(R.id.countdownText).text.matches(Regex("\\d+d \\d+h \\d+m \\d+s")))
    }

    /** The odds banner shows the open question's match odds from the example data. */
    @Test
    fun theOddsBannerShowsOnTheOpenQuestion() {
        // Odds are shown in the UK and Ireland only.
        shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("gb")
        val banner = openPredictions(signedIn = false).requireView().findViewById<View>(R.id.elratec_predictors_betting_banner)
        waitFor { banner.findViewById<TextView>(R.id.home_odds).text.toString() == "4/5" }

        assertTrue(banner.isShown)
        assertEquals(listOf("4/5", "20/1", "6/5"), listOf(R.id.home_odds, R.id.draw_odds, R.id.away_odds).map { banner.findViewById<TextView>(it).text.toString() })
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
        waitFor { name.text.toString() == "RoverFan" }

        assertEquals("RoverFan", name.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(ElraTecIds.elratec_home_logged_in_header).visibility)
        assertEquals(View.GONE, view.findViewById<View>(ElraTecIds.elratec_home_logged_out_header).visibility)
    }

    /** The open question of the current round is the first page; a pick is posted and saved for the user. */
    @Test
    fun signedInAPickOnTheOpenQuestionIsSaved() {
        val page = openPredictions(signedIn = true)

        assertEquals("Who wins?", page.requireView().findViewById<TextView>(R.id.elratec_predictors_title).text.toString())
        val option = page.requireView().findViewById<ElraTecOptionView>(R.id.elratec_option_1)
        assertEquals("101", option.option?.id)
        option.performClick()
        // Once the answer is posted the pager moves on to the share page.
        val pager = page.requireView().findViewById<ViewPager>(R.id.nonSwipeableViewPager)
        waitFor { pager.currentItem == 1 }
        // The summary arrives on the main thread, so it is awaited by idling the looper, not by blocking.
        var saved: List<Pair<String, String>>? = null
        Api.service.getUserSummary("u1", "2026")
            .subscribe({ user -> saved = user.answers.map { it.question.id to it.answerId } }, { saved = emptyList() })
        waitFor { saved != null }

        assertEquals(listOf("q3" to "101"), saved)
    }

    /** "Results" opens the closed questions with their outcome: the right option is marked as the answer. */
    @Test
    fun resultsShowTheClosedQuestionsOutcome() {
        val home = openPredictor(signedIn = false)
        home.requireView().findViewById<View>(ElraTecIds.elratec_home_primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navigation = home.requireParentFragment()
        fun option() = navigation.childFragmentManager.fragments.filterIsInstance<ResultsFragment>().singleOrNull()
            ?.view?.findViewById<ElraTecOptionView>(R.id.elratec_option_1)
        waitFor { option()?.option != null }

        assertEquals("101", option()!!.option!!.id)
        assertEquals(ElraTecOptionView.Status.ANSWER, option()!!.status)
    }

    /** A closed question's result shows the fan's pick, marked as the right answer. */
    @Test
    fun resultsShowTheFansPickOnAClosedQuestion() {
        val home = openPredictor(signedIn = true)
        var posted = false
        Api.service.postAnswer("q1", "101").subscribe({ posted = true }, { throw it })
        waitFor { posted }
        home.requireView().findViewById<View>(ElraTecIds.elratec_home_primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val results = { home.requireParentFragment().childFragmentManager.fragments.filterIsInstance<ResultsFragment>().single().requireView() }
        waitFor { results().findViewById<ElraTecOptionView>(R.id.elratec_option_1)?.status == ElraTecOptionView.Status.CORRECT }

        assertEquals(ElraTecOptionView.Status.CORRECT, results().findViewById<ElraTecOptionView>(R.id.elratec_option_1).status)
        assertEquals("Your pick: Northbridge Rovers", results().findViewById<TextView>(R.id.countdownText).text.toString())
        assertEquals("1 of 1", results().findViewById<TextView>(R.id.elratec_predictors_question_count).text.toString())
    }

    /** A draw pick on a closed question reads "Your pick: Draw", with the prefix once. */
    @Test
    fun resultsShowADrawPickOnce() {
        val home = openPredictor(signedIn = true)
        var posted = false
        Api.service.postAnswer("q1", "DRAW").subscribe({ posted = true }, { throw it })
        waitFor { posted }
        home.requireView().findViewById<View>(ElraTecIds.elratec_home_primary_button).performClick()
        val label = { home.requireParentFragment().childFragmentManager.fragments.filterIsInstance<ResultsFragment>().singleOrNull()
            ?.view?.findViewById<TextView>(R.id.countdownText)?.text.toString() }
        waitFor { label().startsWith("Your pick") }

        assertEquals("Your pick: Draw", label())
    }
}
