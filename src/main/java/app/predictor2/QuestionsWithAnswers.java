/*
 * Pairs a list of questions with a list of answers so both can be handed around as one value. Both
 * lists are required and stored as passed, without copying. Two instances are equal when both
 * lists are equal element by element, in order. No mapping between questions and answers is kept
 * here.
 */
package app.predictor2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class QuestionsWithAnswers {
   private final List questions;
   private final List answers;

   /**
    * Throws if either list is null. Empty lists are accepted, and the two lists need not be the
    * same length.
    */
   public QuestionsWithAnswers(List questions, List answers) {
      Intrinsics.checkNotNullParameter(questions, "questions");
      Intrinsics.checkNotNullParameter(answers, "answers");
      this.questions = questions;
      this.answers = answers;
   }

   public final List<app.predictor.model.Answer> getAnswers() {
      return this.answers;
   }

   public final List<app.predictor.question.Question> getQuestions() {
      return this.questions;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuestionsWithAnswers)) {
         return false;
      } else {
         QuestionsWithAnswers that = (QuestionsWithAnswers)other;
         if (!Intrinsics.areEqual(this.questions, that.questions)) {
            return false;
         } else if (!Intrinsics.areEqual(this.answers, that.answers)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Multiplier 31 over questions then answers, so the same lists in swapped roles hash
      // differently.
      return this.questions.hashCode() * 31 + this.answers.hashCode();
   }

   @Override
   public String toString() {
      return "QuestionsWithAnswers(questions=" + this.questions + ", answers=" + this.answers + ")";
   }
}
