/*
 * Turns a WaiverItem into the flat row list for the waiver adapter, doing the work on the default
 * dispatcher.
 */
package app.waiver

import app.util.CoroutineDispatchers
import app.waiver.WaiverAdapter.WaiverListItem
import kotlinx.coroutines.withContext

class WaiverItemsLoader(private val dispatchers: CoroutineDispatchers) {

    suspend fun buildItems(
        waiverItem: WaiverItem,
        changeQuestion: (String, String) -> Unit,
    ): List<WaiverListItem> = withContext(dispatchers.defaultDispatcher) {
        val items = mutableListOf<WaiverListItem>()

        items.add(WaiverListItem.HeaderItem(waiverItem.ticketType))

        (waiverItem.questions as List<WaiverQuestionItem>).forEachIndexed { index, question ->

            items.add(
                WaiverListItem.QuestionItem(
                    question,
                    { answer -> changeQuestion(question.id, answer as String) }
                )
            )

            // Separator between consecutive questions, none after the last one.
            if (index != waiverItem.questions.lastIndex) {
                // For three questions the list is header, question, separator, question,
                // separator, question: six rows.
                items.add(WaiverListItem.RandomIdItem.instance)
            }
        }

        items
    }

}
