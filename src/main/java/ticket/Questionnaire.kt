package ticket

/**
 * A list of questions with the answers given to them.
 */
interface Questionnaire {
    val questions: List<QuestionAnswer>
}
