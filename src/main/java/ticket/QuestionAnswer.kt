/*
 * A question paired with the answer given to it, as Questionnaire lists them.
 */
package ticket

interface QuestionAnswer {
    val answer: String?
    val question: String
}
