/*
 * Drives a poll sheet. It loads a poll block by id, tracks the chosen option, and routes the
 * sheet's action button by the current PollState to voting, sharing, showing or hiding results, or
 * dismissal. All screen data lives in one StateFlow of ViewState, which is replaced or copied at
 * each step. One-off Dismiss and Error signals go through a SharedFlow. A vote needs a loaded poll
 * and a selected option. After a vote, the next PollState depends on whether any option has a
 * post-vote message and whether results were already showing.
 */
package com.cysanix.bridge.ui.compose.sheets.polls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanix.bridge.core.domain.models.ContentBlock
import app.util.CoroutineDispatchers
import bridge.BridgeDataSource
import bridgeevent.BridgeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.poll.BridgeUICompose
import app.poll.PollState
import app.poll.addVote
import app.poll.resolvePollState
import app.bridge2.BridgeRegistry
import app.bridge.repository.PollBlockRepository
import kotlin.time.Duration.Companion.seconds

class BridgePollViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val bridgeDataSource: BridgeDataSource,
    private val loadPollBlockUseCase: PollBlockRepository,
) : ViewModel() {

    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val state = _state.asStateFlow()

    /**
     * Built with no replay or buffer, so an event emitted while nothing collects is dropped rather
     * than kept for a later collector.
     */
    private val _events: MutableSharedFlow<Event2> = MutableSharedFlow()
    val events = _events.asSharedFlow()

    data class ViewState(
        val poll: ContentBlock.PollBlock? = null,
        val pollState: PollState = PollState.PENDING,
        val selectedOption: ContentBlock.PollBlock.PollOption? = null,
    ) {
        // This is a property initializer, so it is recomputed for every new instance, including
        // each copy made when pollState changes.
        val canVote: Boolean = pollState.allowsVoting()
    }

    sealed class Event2 {
        object Dismiss : Event2()
        object Error: Event2()
    }

    fun loadPoll(pollId: String) {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            val pollBlock = loadPollBlockUseCase.loadPollBlock(pollId)
            val pollState = pollBlock.resolvePollState()
            // Pre-selects the first option flagged as selected, so an earlier vote shows as
            // chosen. It is null when options is null or when no option is flagged.
            val preSelectedOption = pollBlock.options?.firstOrNull { it.selected }
            // Replaces the whole state, so any selection made while the load was running is
            // discarded.
            _state.update {
                ViewState(
                    poll = pollBlock,
                    pollState = pollState,
                    selectedOption = preSelectedOption
                )
            }
        }
    }

    private fun dismiss() {
        viewModelScope.launch {
            _events.emit(Event2.Dismiss)
        }
    }

    /**
     * States where the user has voted, and closed states, share only when showShareButton is true
     * and otherwise dismiss. Open states without a vote submit one. SUCCESS states either show
     * results and reload, or hide results. Every other state dismisses.
     */
    fun onShareClick(getShareText: (pollLabel: String) -> String) {
        val pollState = state.value.pollState
        val poll = state.value.poll
        val canShare = poll?.showShareButton == true
        when (pollState) {
            PollState.OPEN_SHOW_RESULTS_HAS_VOTED -> if (canShare) shareResult(getShareText) else dismiss()
            PollState.OPEN_SHOW_RESULTS_NOT_VOTED -> submitVote()
            PollState.OPEN_HIDE_RESULTS_HAS_VOTED -> if (canShare) shareResult(getShareText) else dismiss()
            PollState.OPEN_HIDE_RESULTS_NOT_VOTED -> submitVote()

            PollState.SUCCESS_SHOW_RESULTS -> showResultsAndReload()
            PollState.SUCCESS_HIDE_RESULTS -> hideResults()

            PollState.CLOSED_SHOW_RESULTS_HAS_VOTED -> if (canShare) shareResult(getShareText) else dismiss()
            PollState.CLOSED_SHOW_RESULTS_NOT_VOTED -> if (canShare) shareResult(getShareText) else dismiss()

            else -> dismiss()
        }
    }

    private fun shareResult(getShareText: (pollLabel: String) -> String) {
        val poll = _state.value.poll ?: return

        val pollLabel = poll.label?.trim()
        // A null label reaches the caller's builder as an empty string, and a non-null label
        // arrives trimmed.
        val shareText = getShareText(pollLabel ?: "")

        BridgeUICompose.sendEvent(BridgeEvent.Share(poll, shareText))
    }

    private fun hideResults() {
        _state.update {
            it.copy(pollState = PollState.OPEN_HIDE_RESULTS_HAS_VOTED)
        }
    }

    private fun showResultsAndReload() {
        // Show the results, then reload the poll after a delay to pick up updated counts
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            _state.update {
                it.copy(pollState = PollState.OPEN_SHOW_RESULTS_HAS_VOTED)
            }

            // With no poll loaded, nothing is reloaded. The reload runs in viewModelScope, so it
            // is cancelled if the view model is cleared during the 20-second wait.
            val pollBlock = _state.value.poll ?: return@launch
            delay(20.seconds)

            loadPoll(pollBlock.pollId)
        }
    }

    fun onOptionClick(option: ContentBlock.PollBlock.PollOption) {
        if (!_state.value.canVote) return

        val selectedOption = _state.value.selectedOption
        // Options are compared by id. Tapping the selected option again clears the selection.
        val newSelectedOption = if (selectedOption?.id == option.id) null else option

        _state.update {
            it.copy(selectedOption = newSelectedOption)
        }
    }

    private fun submitVote() {
        val selectedOption = state.value.selectedOption
        val poll = state.value.poll
        // False when the poll or its options list is null.
        val voteResponsePresent = poll?.options?.any { it.postVoteMessage != null } ?: false

        // Captured before launching, so it reflects whether results were showing at click time.
        val previousShowPollsWithoutVoting = state.value.pollState.showsResults()

        viewModelScope.launch(dispatchers.defaultDispatcher) {
            val voteResponse = runCatching {
                val pollBlock = requireNotNull(poll)
                val option = requireNotNull(selectedOption)
                val clientId = pollBlock.clientId
                val pollId = pollBlock.pollId
                bridgeDataSource.voteOnPoll(
                    clientId = clientId,
                    authToken = BridgeRegistry.getAuthToken(),
                    pollId = pollId,
                    optionId = option,
                    withProxy = true
                )
            }

            // Any failure emits Error and leaves the state unchanged. This includes a null poll or
            // null selection, because requireNotNull throws inside runCatching.
            if (voteResponse.isFailure) _events.emit(Event2.Error)

            voteResponse
                .onSuccess { votedOption ->
                    val pollStateAfterVote = if (voteResponsePresent && previousShowPollsWithoutVoting) {
                        PollState.SUCCESS_SHOW_RESULTS
                    } else if (voteResponsePresent && !previousShowPollsWithoutVoting) {
                        PollState.SUCCESS_HIDE_RESULTS
                    } else if (!voteResponsePresent && previousShowPollsWithoutVoting) {
                        PollState.OPEN_SHOW_RESULTS_HAS_VOTED
                    } else {
                        PollState.OPEN_HIDE_RESULTS_HAS_VOTED
                    }

                    // Adds the vote to the poll captured at click time, not to the current state,
                    // and the returned option becomes the selection.
                    val pollWithUpdatedCount = poll?.addVote(votedOption)
                    _state.update {
                        ViewState(
                            pollState = pollStateAfterVote,
                            poll = pollWithUpdatedCount,
                            selectedOption = votedOption,
                        )
                    }
                }
        }
    }
}
