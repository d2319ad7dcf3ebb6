/*
 * One waiver question, with its position and an answer that is null until answered.
 */
package app.waiver

internal data class WaiverQuestionItem(
    val id: String,
    val order: Int,
    val question: String,
    val answer: String?,
)
