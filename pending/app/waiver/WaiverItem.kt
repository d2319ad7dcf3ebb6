/*
 * Holds one ticket's waiver: its id, type and ordered questions.
 */
package app.waiver

internal data class WaiverItem(
    val ticketId: String,
    val ticketType: String,
    val questions: List<WaiverQuestionItem>,
)
