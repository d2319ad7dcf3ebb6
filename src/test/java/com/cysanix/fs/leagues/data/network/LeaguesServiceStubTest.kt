/*
 * Runs the leagues, predictor and leaderboard code against one StubServerRule whose services keep
 * state across calls within a test. A league created under one bearer token can be joined under
 * another by its PIN, and answers posted to the predictor service feed the leaderboard. The first
 * test calls LeaguesService directly. The others build PredictorRepository, LeaderboardRepository
 * or LeagueRepository with SignedOut.authRepository() and trampoline schedulers, then read
 * view-model values after idling the main looper. The service tells fans apart by their bearer
 * token, so the tokens alone decide who creates, joins or answers.
 */
package com.cysanix.fs.leagues.data.network

import com.cysanix.fs.leagues.data.model.JoinLeagueRequestBody
import com.cysanix.fs.leagues.data.model.LeagueRequestBody
import app.predictor.league.LeagueViewModel
import app.service.PredictorService
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import app.elvinix.ElraTecApp
import app.elvinix.LeaderboardRepository
import app.leaderboard.api.LeaderboardService
import app.leaderboard.multi.LeaderboardViewModel
import app.leaderboard2.LeaderboardFragment
import app.predictor.LeagueRepository
import app.ui.fragment.LeaderboardRowViewState
import com.cysanix.fs.predictor.data.network.model.AnswerRequestBody
import com.cysanix.fs.predictor.data.PredictorRepository
import io.reactivex.schedulers.Schedulers
import league.League
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServerRule
import testsupport.SignedOut

/** LeaguesService, built as PredictorInitializer builds it: a league created by one fan and joined by another. */
@RunWith(RobolectricTestRunner::class)
class LeaguesServiceStubTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun aCreatedLeagueCanBeJoinedByItsPin() {
        val api = stub.service("https://leagues.service.example/", LeaguesService::class.java)
        // data unwraps the response body; created.pin is the join code used on the next line.
        val created = api.createLeague("Bearer alice", "prem", LeagueRequestBody("Friday five")).blockingGet().data
        val joined = api.joinLeague("Bearer bob", JoinLeagueRequestBody(created.pin)).blockingGet().data
        // Joining returns the same league, and its rankings now list two fans, the creator and the
        // joiner.
        assertEquals(created.id, joined.id)
        assertEquals(2, joined.rankings!!.leaderboard.size)
        // Listing leagues with Bob's token returns just the one league he joined.
        assertEquals(listOf("Friday five"), api.getLeagues("Bearer bob", "1011", "prem", "2026").blockingGet().data.map { it.name })
    }

    /** The creator of a league gets its settings (rename), and its leaderboard lists the rounds and months. */
    @Test
    fun theCreatorOfALeagueGetsItsSettings() {
        val api = stub.service("https://leagues.service.example/", LeaguesService::class.java)
        // League.from turns the service's league into the model the view model takes.
        val league = League.from(api.createLeague("Bearer alice", "prem", LeagueRequestBody("Friday five")).blockingGet().data)
        val predictor = PredictorRepository(SignedOut.authRepository(),
            stub.service("https://predictor.service.example/", PredictorService::class.java), Schedulers.trampoline(), Schedulers.trampoline())
        val viewModel = LeagueViewModel(predictor, Schedulers.trampoline(), Schedulers.trampoline())

        // Values are posted for the main thread, so the looper is idled before they are read.
        viewModel.selectLeague(league)
        ShadowLooper.idleMainLooper()

        // selectedTeam is true for the league's creator.
        assertEquals(true, viewModel.selectedTeam.value)
        // Rounds and months keep the order the view state gives them, which is not numeric order
        // for months: "9" then "1".
        assertEquals(listOf("1", "3"), viewModel.viewState.value!!.rounds.map { it.id })
        assertEquals(listOf("9", "1"), viewModel.viewState.value!!.months.map { it.id })
    }

    /** A month's board ranks the fans by the points of that month's questions, under their screen names. */
    @Test
    fun aMonthsBoardRanksTheFansByThatMonthsPoints() {
        ElraTecApp.INSTANCE.init(ApplicationProvider.getApplicationContext())
        val service = stub.service("https://predictor.service.example/", PredictorService::class.java)
        // Two fans answer the same question q1 differently, and the board below gives one 1/1 and
        // the other 0/1.
        service.postAnswer("Bearer u2", "rugby-union", "q1", AnswerRequestBody("DRAW")).blockingGet()
        service.postAnswer("Bearer u1", "rugby-union", "q1", AnswerRequestBody("101")).blockingGet()
        val predictor = PredictorRepository(SignedOut.authRepository(), service, Schedulers.trampoline(), Schedulers.trampoline())
        val boards = LeaderboardRepository(stub.service("https://leaderboard.service.example/", LeaderboardService::class.java),
            predictor, SignedOut.authRepository(), Schedulers.trampoline(), Schedulers.trampoline())
        val viewModel = LeaderboardViewModel(boards, predictor, Schedulers.trampoline(), Schedulers.trampoline())

        // Asks for the month tab with month id "9" and no league selected.
        viewModel.setup(null, LeaderboardFragment.TabType.MONTH, "9", 1, "2026")
        ShadowLooper.idleMainLooper()

        // Each row is reduced to its display name and its points string, such as "1/1".
        val rows = (viewModel.rows.value as List<LeaderboardRowViewState>).map { it.displayName to it.points }
        // Filtering to the two names keeps other fans on the board out of the comparison, while
        // the order checks that RoverFan ranks above Harrier.
        assertEquals(listOf("RoverFan" to "1/1", "Harrier" to "0/1"), rows.filter { it.first in setOf("RoverFan", "Harrier") })
    }

    /** A wrong PIN is a failed join; joining a league the fan is already in is told as such. */
    @Test
    fun aWrongPinFailsAndASecondJoinIsAlreadyJoined() {
        AppConfig.INSTANCE.init(ApplicationProvider.getApplicationContext())
        val api = stub.service("https://leagues.service.example/", LeaguesService::class.java)
        val pin = api.createLeague("Bearer alice", "prem", LeagueRequestBody("Friday five")).blockingGet().data.pin
        val predictor = PredictorRepository(SignedOut.authRepository(),
            stub.service("https://predictor.service.example/", PredictorService::class.java), Schedulers.trampoline(), Schedulers.trampoline())
        val viewModel = league.join.LeaguesViewModel(LeagueRepository(api, SignedOut.authRepository(), predictor,
            Schedulers.trampoline(), Schedulers.trampoline()), Schedulers.trampoline(), Schedulers.trampoline())

        // The wrong PIN goes first and then the right one; each outcome sets its own value, so one
        // idle settles both.
        viewModel.signIn("NOPE")
        viewModel.signIn(pin)
        ShadowLooper.idleMainLooper()
        // unexpectedError holds Unit from the bad PIN, signInSucceeded holds Unit from the good
        // one, and networkError is still null.
        assertEquals(Unit, viewModel.unexpectedError.value)
        assertEquals(Unit, viewModel.signInSucceeded.value)
        assertEquals(null, viewModel.networkError.value)
        // Joining again with the same PIN, once the fan is a member, sets networkError instead.
        viewModel.signIn(pin)
        ShadowLooper.idleMainLooper()
        assertEquals(Unit, viewModel.networkError.value)
    }
}
