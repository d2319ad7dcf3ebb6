/*
 * Checks the poll extensions: resolvePollState turns a poll's opening, closing and results dates
 * plus its option's voted flag into a PollState, addVote folds a new vote into the options and
 * total, and allowsVoting picks the states that take a vote.
 */
package app.poll

import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock
import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock.PollOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDateTime

class PollUtilsTest {
    /**
     * Captured once per test; every offset below is whole hours or days, so the moments between
     * this and each resolve call cannot flip a comparison.
     */
    private val now = LocalDateTime.now()

    private fun poll(from: LocalDateTime?, to: LocalDateTime?, results: LocalDateTime? = null, voted: Boolean = false, votes: Int? = 1) =
        PollBlock(null, "c", "p", null, null, from, to, results, votes, listOf(PollOption("o", null, 1, voted, null)))

    @Test
    fun stateFollowsTheDatesAndTheVote() {
        assertEquals(PollState.LOADING, (null as PollBlock?).resolvePollState())
        // With no opening date the poll resolves as closed and not voted, even though it ends
        // tomorrow and its option is marked voted.
        assertEquals(PollState.CLOSED_HIDE_RESULTS_NOT_VOTED, poll(null, now.plusDays(1), voted = true).resolvePollState())
        assertEquals(PollState.PENDING, poll(now.plusDays(1), now.plusDays(2)).resolvePollState())
        assertEquals(PollState.OPEN_HIDE_RESULTS_NOT_VOTED, poll(now.minusDays(1), now.plusDays(1)).resolvePollState())
        assertEquals(PollState.OPEN_SHOW_RESULTS_HAS_VOTED, poll(now.minusDays(1), now.plusDays(1), now.minusHours(1), voted = true).resolvePollState())
    }

    @Test
    fun closedPollHidesResultsUntilTheResultsDate() {
        assertEquals(PollState.CLOSED_HIDE_RESULTS_HAS_VOTED, poll(now.minusDays(2), now.minusDays(1), now.plusDays(1), voted = true).resolvePollState())
        // A closed poll with no results date shows results, while an open poll with no results
        // date hides them.
        assertEquals(PollState.CLOSED_SHOW_RESULTS_NOT_VOTED, poll(now.minusDays(2), now.minusDays(1)).resolvePollState())
    }

    @Test
    fun addVoteReplacesTheMatchingOptionAndLeavesAnUnknownCountUnknown() {
        val voted = poll(null, null, votes = null).addVote(PollOption("o", "A", 2, true, null))
        assertNull(voted.votes)
        assertEquals(PollOption("o", "A", 2, true, null), voted.options!!.single())
        // 2 + 1 = 3: the total grows even though no existing option shares the new option's first
        // field.
        assertEquals(3, poll(null, null, votes = 2).addVote(PollOption("x", null, 1, true, null)).votes)
    }

    @Test
    fun onlyOpenUnvotedPollsTakeAVote() {
        // values() keeps declaration order, so this also pins the show state before the hide
        // state.
        assertEquals(listOf(PollState.OPEN_SHOW_RESULTS_NOT_VOTED, PollState.OPEN_HIDE_RESULTS_NOT_VOTED),
            PollState.values().filter { it.allowsVoting() })
    }
}
