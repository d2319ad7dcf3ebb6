/*
 * Converts waiver data between the ticket module's question models, the app's own items and the
 * API payload. Both conversions run on the default dispatcher.
 */
package app.waiver

import app.util.CoroutineDispatchers
import com.cysanix.ticketing.data.model.ApiWaiver
import com.cysanix.ticketing.data.model.ApiWaiverQuestion
import kotlinx.coroutines.withContext
import ticket.QuestionAnswer
import ticket.Questionnaire

class WaiverMapper(
    private val dispatchers: CoroutineDispatchers,
) {

    /**
     * Keeps question order and pairs each question text with its answer, dropping nothing.
     */
    suspend fun mapToApi(questionnaire: Questionnaire): ApiWaiver =
        withContext(dispatchers.defaultDispatcher) {
            return@withContext ApiWaiver(
                questions = questionnaire.questions.map { ApiWaiverQuestion(it.question, it.answer) },
            )
        }


    suspend fun mapToWaiver(
        ticketId: String,
        ticketType: String,
        questions: List<QuestionAnswer>,
        questionnaire: Questionnaire?,
    ): WaiverItem =
        withContext(dispatchers.defaultDispatcher) {
            // Ids are zero-based index strings and order is one-based, so the third question gets
            // id "2" and order 3. Each answer comes from the first questionnaire question with
            // identical text. A null questionnaire or no match leaves the answer null.
            return@withContext WaiverItem(
                ticketId,
                ticketType,
                questions.mapIndexed { index, item ->
                    WaiverQuestionItem(
                        index.toString(),
                        index + 1,
                        item.question,
                        questionnaire?.questions?.firstOrNull { it.question == item.question }?.answer,
                    )
                },
            )
        }
}
