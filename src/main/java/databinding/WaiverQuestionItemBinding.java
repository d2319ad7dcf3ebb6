/*
 * Holds the views of one waiver question row: its number, its question text and a yes/no answer
 * group. inflate builds the layout, attaches it to the parent only when asked, then passes the
 * root to bind. bind looks up every child by id and creates the binding only when all five are
 * found. getRoot returns that same root, so callers can place or recycle the row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Views of the waiver_question_item layout: a numbered question with a yes/no radio group. */
public final class WaiverQuestionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RadioGroup answerGroup;

  @NonNull
  public final RadioButton yesButton;

  @NonNull
  public final RadioButton noButton;

  private WaiverQuestionItemBinding(@NonNull View rootView, @NonNull TextView questionNumber,
      @NonNull TextView questionText, @NonNull RadioGroup answerGroup,
      @NonNull RadioButton yesButton, @NonNull RadioButton noButton) {
    this.rootView = rootView;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.answerGroup = answerGroup;
    this.yesButton = yesButton;
    this.noButton = noButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaiverQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent.
    // bind then searches the row itself, and the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.waiver_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaiverQuestionItemBinding bind(@NonNull View rootView) {
    // The order of these ids is the order of the casts in the constructor call below: index 0 is
    // the number and index 4 is the no button.
    int[] ids = {R.id.waiver_question_number, R.id.waiver_question_text,
        R.id.waiver_answer_group, R.id.waiver_answer_yes, R.id.waiver_answer_no};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message names the first id that was not found, as its full resource name, so a
        // layout that lacks a child fails here at once rather than when a field is used.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast relies on the layout giving that id the matching widget type. A TextView under
    // waiver_answer_yes, for example, would throw ClassCastException here.
    return new WaiverQuestionItemBinding(rootView, (TextView) views[0], (TextView) views[1],
        (RadioGroup) views[2], (RadioButton) views[3], (RadioButton) views[4]);
  }
}
