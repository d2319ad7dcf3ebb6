/*
 * Drives the waiver screen: it loads a ticket's questions with any saved answers, lets answers be
 * edited one at a time, and sends the waiver, signalling success through a one-off event. The
 * waiver in state stays null until loading finishes, so edits and submission do nothing before
 * then.
 */
package app.waiver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.Ticketing
import app.flow.exceptionHandler
import app.remote.StatsService
import app.util.CoroutineDispatchers
import ticket.QuestionAnswer
import ticket.Questionnaire
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class WaiverViewModel(
    private val waiverDataSource: StatsService,
    private val waiverMapper: WaiverMapper,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, emit waits until current collectors take the event, and an event
     * emitted with no collector is lost.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    fun submitAnswer(questionId: String, answer: String) {
        // Edits the current waiver at write time, then writes the result back on the main
        // dispatcher.
        state.value.waiver?.let { _ ->
            viewModelScope.launch(dispatchers.defaultDispatcher + exceptionHandler) {
                withContext(dispatchers.mainDispatcher) {
                    // update reruns its lambda if the state changed meanwhile, so the waiver is
                    // read again here rather than taken from the call site, and a cleared waiver
                    // leaves the state unchanged.
                    mutableState.update { current ->
                        val waiver = current.waiver ?: return@update current
                        // Replace the answer of the matching question in place
                        val questionIndex = waiver.questions.indexOfFirst { (it as WaiverQuestionItem).id == questionId }
                        val newQuestions = waiver.questions.toMutableList()
                        newQuestions[questionIndex] = (newQuestions[questionIndex] as WaiverQuestionItem).let { it.copy(it.id, it.order, it.question, answer) }
                        current.copyWithWaiver(waiver = waiver.copy(waiver.ticketId, waiver.ticketType, newQuestions))
                    }
                }
            }
        }
    }


    fun loadWaiver(ticketId: String, ticketType: String) {
        viewModelScope.launch(dispatchers.mainDispatcher + exceptionHandler) {
            // The token is awaited through the Rx bridge on the IO dispatcher; both requests below
            // wait for it.
            val authToken: String = withContext(dispatchers.ioDispatcher) { Ticketing.authTokenHandler.invoke().await() }
            // Both requests run concurrently: the first supplies the question list and the second
            // the saved answers, matched to it by text.
            val stats = async { waiverDataSource.fetchPlayerStats(authToken) }
            val waiver = async { waiverDataSource.fetchStats(authToken, ticketId) }
            val playerWaiver = waiverMapper.mapToWaiver(ticketId, ticketType, stats.await() as List<QuestionAnswer>, waiver.await() as Questionnaire?)
            // This is reached only if both requests and the mapping succeed; otherwise the state
            // keeps its previous waiver.
            mutableState.value = state.value.copyWithWaiver(playerWaiver)
        }
    }


    fun submitWaiver() {
        state.value.waiver?.let { waiver ->
            viewModelScope.launch(dispatchers.mainDispatcher + exceptionHandler) {
                val authToken: String = withContext(dispatchers.ioDispatcher) { Ticketing.authTokenHandler.invoke().await() }
                // Sends the waiver as it was when submitWaiver was called, so later edits are not
                // included. Submitted is emitted only if this call returns normally.
                waiverDataSource.fetchMatchStats(authToken, waiver.ticketId, waiver)
                mutableEvents.emit(Event.Submitted)
            }
        }
    }

    internal sealed class Event {
        object Submitted : Event()
    }

    internal data class ViewState(
        val waiver: WaiverItem? = null,
    ) {
        fun copyWithWaiver(waiver: WaiverItem?) = ViewState(waiver)

        /**
         * False with no waiver and true for an empty question list; any non-null answer, even
         * empty text, counts.
         */
        fun areAllQuestionsAnswered() = waiver?.questions?.all { it.answer != null } ?: false
    }
}
