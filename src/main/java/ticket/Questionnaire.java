package ticket;

import java.util.List;

/**
 * The list is raw, so the type of each question is not checked at compile time.
 */
public interface Questionnaire {
    List getQuestions();
}
