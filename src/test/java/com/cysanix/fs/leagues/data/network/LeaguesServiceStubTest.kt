package com.cysanix.fs.leagues.data.network

import com.cysanix.fs.leagues.data.model.JoinLeagueRequestBody
import com.cysanix.fs.leagues.data.model.LeagueRequestBody
import app.predictor.league.LeagueViewModel
import app.service.PredictorService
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
        val created = api.createLeague("Bearer alice", "prem", LeagueRequestBody("Friday five")).blockingGet().data
        val joined = api.joinLeague("Bearer bob", JoinLeagueRequestBody(created.pin)).blockingGet().data
        assertEquals(created.id, joined.id)
        assertEquals(2, joined.rankings!!.leaderboard.size)
        assertEquals(listOf("Friday five"), api.getLeagues("Bearer bob", "1011", "prem", "2026").blockingGet().data.map { it.name })
    }

    /** Issue 23: the creator of a league gets its settings (rename), and its leaderboard lists the rounds and months. */
    @Test
    fun theCreatorOfALeagueGetsItsSettings() {
        val api = stub.service("https://leagues.service.example/", LeaguesService::class.java)
        val league = League.from(api.createLeague("Bearer alice", "prem", LeagueRequestBody("Friday five")).blockingGet().data)
        val predictor = PredictorRepository(SignedOut.authRepository(),
            stub.service("https://predictor.service.example/", PredictorService::class.java), Schedulers.trampoline(), Schedulers.trampoline())
        val viewModel = LeagueViewModel(predictor, Schedulers.trampoline(), Schedulers.trampoline())

        viewModel.selectLeague(league)
        ShadowLooper.idleMainLooper()

        assertEquals(true, viewModel.selectedTeam.value)
        assertEquals(listOf("1", "3"), viewModel.viewState.value!!.rounds.map { it.id })
        assertEquals(listOf("9", "1"), viewModel.viewState.value!!.months.map { it.id })
    }
}
