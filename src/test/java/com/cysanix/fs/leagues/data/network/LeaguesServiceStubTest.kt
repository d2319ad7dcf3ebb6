package com.cysanix.fs.leagues.data.network

import com.cysanix.fs.leagues.data.model.JoinLeagueRequestBody
import com.cysanix.fs.leagues.data.model.LeagueRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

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
}
