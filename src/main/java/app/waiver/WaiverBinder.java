/*
 * Fills one waiver question row from a WaiverQuestionItem and reports answers back. bind writes
 * the numbered label and the question text, checks the yes or no button that matches the stored
 * answer string, and installs a RadioGroup listener. The listener turns the checked button id into
 * YES or NO and passes it to onAnswer.
 */
package app.waiver;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.flow.StringIds;

import databinding.WaiverQuestionItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class WaiverBinder {
  public static final void bind(final WaiverQuestionItemBinding $this$bind, WaiverQuestionItem item, final Function1 onAnswer) {
    Intrinsics.checkNotNullParameter($this$bind, "<this>");
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(onAnswer, "onAnswer");
    TextView numberView = $this$bind.questionNumber;
    // The question's order is formatted into the question-number string resource.
    String numberText = $this$bind.getRoot().getContext().getString(StringIds.questionNumber, item.getOrder());
    numberView.setText(numberText);
    $this$bind.questionText.setText(item.getQuestion());
    // The listener is replaced before the buttons are checked, so on a recycled row any callback
    // raised by restoring the stored answer goes to this item's onAnswer, not the previous one's.
    $this$bind.answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(RadioGroup group, int checkedId) {
        WaiverBinder.bind$onAnswerChecked($this$bind, onAnswer, group, checkedId);
      }
    });
    RadioButton button = $this$bind.yesButton;
    String answer = item.getAnswer();
    // The comparison is exact and case-sensitive; a null or other answer leaves both buttons
    // unchecked.
    boolean checked = Intrinsics.areEqual(answer, "YES");
    button.setChecked(checked);
    button.setText(StringIds.answerYes);
    button = $this$bind.noButton;
    answer = item.getAnswer();
    checked = Intrinsics.areEqual(answer, "NO");
    button.setChecked(checked);
    button.setText(StringIds.answerNo);
  }

  private static final void bind$onAnswerChecked(WaiverQuestionItemBinding $this_bind, Function1 $onAnswer, RadioGroup group, int checkedId) {
    Intrinsics.checkNotNullParameter($this_bind, "$this_bind");
    Intrinsics.checkNotNullParameter($onAnswer, "$onAnswer");
    String selected;
    if(checkedId == $this_bind.yesButton.getId()) {
      selected = "YES";
    } else {
      // Any other id, such as the -1 a RadioGroup reports when cleared, is ignored and onAnswer is
      // not called.
      if(checkedId != $this_bind.noButton.getId()) {
        return;
      }

      selected = "NO";
    }

    $onAnswer.invoke(selected);
  }
}
