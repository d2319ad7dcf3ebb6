/*
 * Checks that WaiverItemsLoader.buildItems turns one WaiverItem into a list with the ticket type
 * header first, then its questions with a RandomIdItem between them. It also checks that each
 * question's answer callback reports that question's id together with the answer.
 */
package app.waiver

import app.util.CoroutineDispatchers
import app.waiver.WaiverAdapter.WaiverListItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WaiverItemsLoaderTest {

    @Test
    fun headerThenQuestionsWithSeparatorsBetweenAndAnswersKeyedByQuestionId() = runBlocking {
        val changes = mutableListOf<Pair<String, String>>()
        val waiver = WaiverItem(
            "t1", "Adult",
            listOf(WaiverQuestionItem("a", 1, "Q1", null), WaiverQuestionItem("b", 2, "Q2", "YES"))
        )

        val items = WaiverItemsLoader(CoroutineDispatchers()).buildItems(waiver) { id, answer -> changes += id to answer }

        assertEquals(4, items.size)
        assertEquals("Adult", (items[0] as WaiverListItem.HeaderItem).ticketType)
        // Two questions give four items: header, first question, separator, second question.
        assertEquals(WaiverListItem.RandomIdItem.instance, items[2])
        (items[3] as WaiverListItem.QuestionItem).onAnswer.invoke("NO")
        assertEquals(listOf("b" to "NO"), changes)
    }
}
