/*
 * Immutable value for one ticket's waiver: the ticket id, ticket type and list of questions,
 * exposed through the Questionnaire interface. equals, hashCode and toString cover all three
 * fields. copy builds a new instance, and copy$default takes from the source item each field whose
 * bit is set in the mask.
 */
package app.waiver;

import kotlin.jvm.internal.Intrinsics;

import ticket.Questionnaire;

import java.util.List;

public final class WaiverItem implements Questionnaire {
  private final String ticketId;
  private final String ticketType;
  private final List questions;

  public WaiverItem(String ticketId, String ticketType, List questions) {
    Intrinsics.checkNotNullParameter(ticketId, "ticketId");
    Intrinsics.checkNotNullParameter(ticketType, "ticketType");
    Intrinsics.checkNotNullParameter(questions, "questions");
    this.ticketId = ticketId;
    this.ticketType = ticketType;
    // The list is stored as passed, so later changes to the caller's list show through
    // getQuestions and alter equals and hashCode.
    this.questions = questions;
  }

  /**
   * Bits 1, 2 and 4 stand for ticketId, ticketType and questions. For example, mask 3 keeps the
   * item's id and type and uses the given questions, while mask 4 keeps only the questions.
   */
  public static WaiverItem copy$default(WaiverItem item, String ticketId, String ticketType, List questions, int mask, Object unused) {
    if((mask & 1) != 0) {
      ticketId = item.ticketId;
    }

    if((mask & 2) != 0) {
      ticketType = item.ticketType;
    }

    if((mask & 4) != 0) {
      questions = item.getQuestions();
    }

    // Going through copy re-runs the null checks on the merged values.
    return item.copy(ticketId, ticketType, questions);
  }

  public final WaiverItem copy(String ticketId, String ticketType, List questions) {
    Intrinsics.checkNotNullParameter(ticketId, "ticketId");
    Intrinsics.checkNotNullParameter(ticketType, "ticketType");
    Intrinsics.checkNotNullParameter(questions, "questions");
    return new WaiverItem(ticketId, ticketType, questions);
  }

  public final String getTicketId() {
    return this.ticketId;
  }

  public final String getTicketType() {
    return this.ticketType;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof WaiverItem)) {
      return false;
    } else {
      WaiverItem otherItem = (WaiverItem)other;
      if(!Intrinsics.areEqual(this.ticketId, otherItem.ticketId)) {
        return false;
      } else if(!Intrinsics.areEqual(this.ticketType, otherItem.ticketType)) {
        return false;
      } else if(!Intrinsics.areEqual(this.getQuestions(), otherItem.getQuestions())) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public List getQuestions() {
    return this.questions;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31: (id * 31 + type) * 31 + questions.
    return ((this.ticketId.hashCode() * 31 + this.ticketType.hashCode()) * 31 + this.getQuestions().hashCode());
  }

  @Override
  public String toString() {
    return "WaiverItem(ticketId=" + this.ticketId + ", ticketType=" + this.ticketType + ", questions=" + this.getQuestions() + ')';
  }
}
