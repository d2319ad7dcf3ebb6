/*
 * Immutable value for one waiver question: its id, display order, question text and an answer that
 * may be null, meaning unanswered, exposed as a QuestionAnswer. equals, hashCode and toString
 * cover all four fields. copy makes a new instance, and copy$default takes from the source item
 * each field whose bit is set in the mask.
 */
package app.waiver;

import kotlin.jvm.internal.Intrinsics;

import ticket.QuestionAnswer;

public final class WaiverQuestionItem implements QuestionAnswer {
  private final String id;
  private final int order;
  private final String question;
  private final String answer;

  /**
   * The answer alone is not null-checked; WaiverBinder matches it exactly against YES and NO, and
   * null checks neither button.
   */
  public WaiverQuestionItem(String id, int order, String question, String answer) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(question, "question");
    this.id = id;
    this.order = order;
    this.question = question;
    this.answer = answer;
  }

  /**
   * Bits 1, 2, 4 and 8 stand for id, order, question and answer. For example, mask 7 keeps the
   * first three from the item and takes the new answer from the argument, which records an answer
   * and leaves the rest unchanged.
   */
  public static WaiverQuestionItem copy$default(WaiverQuestionItem item, String id, int order, String question, String answer, int mask, Object unused) {
    if((mask & 1) != 0) {
      id = item.id;
    }

    if((mask & 2) != 0) {
      order = item.order;
    }

    if((mask & 4) != 0) {
      question = item.getQuestion();
    }

    if((mask & 8) != 0) {
      answer = item.getAnswer();
    }

    return item.copy(id, order, question, answer);
  }

  public final WaiverQuestionItem copy(String id, int order, String question, String answer) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(question, "question");
    return new WaiverQuestionItem(id, order, question, answer);
  }

  public final String getId() {
    return this.id;
  }

  public final int getOrder() {
    return this.order;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof WaiverQuestionItem)) {
      return false;
    } else {
      WaiverQuestionItem otherItem = (WaiverQuestionItem)other;
      if(!Intrinsics.areEqual(this.id, otherItem.id)) {
        return false;
      } else if(this.order != otherItem.order) {
        return false;
      } else if(!Intrinsics.areEqual(this.getQuestion(), otherItem.getQuestion())) {
        return false;
      } else if(!Intrinsics.areEqual(this.getAnswer(), otherItem.getAnswer())) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public String getAnswer() {
    return this.answer;
  }

  @Override
  public String getQuestion() {
    return this.question;
  }

  @Override
  public int hashCode() {
    // A null answer adds 0, so unanswered items still hash without error; each field is folded in
    // with multiplier 31 in declaration order.
    return ((this.id.hashCode() * 31 + Integer.hashCode(this.order)) * 31 + this.getQuestion().hashCode()) * 31 + (this.getAnswer() == null?0:this.getAnswer().hashCode());
  }

  @Override
  public String toString() {
    return "WaiverQuestionItem(id=" + this.id + ", order=" + this.order + ", question=" + this.getQuestion() + ", answer=" + this.getAnswer() + ')';
  }
}
