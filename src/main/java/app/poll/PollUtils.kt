/*
 * Derives a poll's display state from its time window, its results date, whether any option is
 * selected and the current clock. A vote is recorded by copying the block. A null block reads as
 * LOADING, and a missing start or end reads as closed with results hidden.
 */
package app.poll

import app.util.replaceIf
import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock
import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock.PollOption
import java.time.LocalDateTime

fun PollBlock?.resolvePollState(): PollState {

    if (this == null) return PollState.LOADING

    val start = validFrom
    val end = validTo
    val results = resultsDate
    val now = LocalDateTime.now()
    val hasVotedResult = options?.any { it.selected } == true

    if (start == null || end == null) return PollState.CLOSED_HIDE_RESULTS_NOT_VOTED

    // A closed poll returns straight from here. For example, with end 10:00, results 12:00 and now
    // 11:00, results stay hidden; at 13:00, or with no results date, they show.
    val pollState = if (now.isAfter(end)) return when {
        results != null && now.isBefore(results) ->
            if (hasVotedResult) PollState.CLOSED_HIDE_RESULTS_HAS_VOTED
            else PollState.CLOSED_HIDE_RESULTS_NOT_VOTED
        hasVotedResult -> PollState.CLOSED_SHOW_RESULTS_HAS_VOTED
        else -> PollState.CLOSED_SHOW_RESULTS_NOT_VOTED
    } else {
        when {
            now.isBefore(start) -> PollState.PENDING
            else -> {
                // While the poll is open, a null results date keeps results hidden, and the end
                // instant itself still counts as open.
                val showResults = results != null && !now.isBefore(results)
                when {
                    hasVotedResult ->
                        if (showResults) PollState.OPEN_SHOW_RESULTS_HAS_VOTED
                        else PollState.OPEN_HIDE_RESULTS_HAS_VOTED

                    else ->
                        if (showResults) PollState.OPEN_SHOW_RESULTS_NOT_VOTED
                        else PollState.OPEN_HIDE_RESULTS_NOT_VOTED
                }
            }
        }
    }

    return pollState
}

/**
 * Null votes or options stay null in the copy.
 */
fun PollBlock.addVote(newOptions: PollOption) = copy(
    votes = votes?.plus(1),
    options = options?.replaceIf(newOptions) { it.id == newOptions.id },
)
