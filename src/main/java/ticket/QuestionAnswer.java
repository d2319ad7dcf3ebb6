package ticket;

/**
 * One question text paired with the answer given to it.
 */
public interface QuestionAnswer {
    String getAnswer();
    String getQuestion();
}
