/*
 * Binds the 1x2 predictor layout: a footer, three ElraTecOptionView options and a question
 * message, all under a RelativeLayout root. Inflating and binding follow one path: inflate builds
 * the tree, then bind resolves each child by ID and throws if any is absent. The resulting object
 * holds only final references, so the views can be read but the fields never change.
 */
package com.cysanix.elvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysanix.elvinix.ui.common.ElraTecOptionView;

import app.ui.attrs.ElraTecIds;
import app.ui.attrs.ElraTecLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentElratec1x2PredictorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout elratec1x2Footer;

  @NonNull
  public final ElraTecOptionView elratecOption1;

  @NonNull
  public final ElraTecOptionView elratecOption2;

  @NonNull
  public final ElraTecOptionView elratecOption3;

  @NonNull
  public final TextView elratecQuestionMessage;

  /**
   * The three option views share a type, so the argument order in bind is the only thing that ties
   * option 1, 2 and 3 to the right field.
   */
  private FragmentElratec1x2PredictorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout elratec1x2Footer, @NonNull ElraTecOptionView elratecOption1,
      @NonNull ElraTecOptionView elratecOption2, @NonNull ElraTecOptionView elratecOption3,
      @NonNull TextView elratecQuestionMessage) {
    this.rootView = rootView;
    this.elratec1x2Footer = elratec1x2Footer;
    this.elratecOption1 = elratecOption1;
    this.elratecOption2 = elratecOption2;
    this.elratecOption3 = elratecOption3;
    this.elratecQuestionMessage = elratecQuestionMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElratec1x2PredictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElratec1x2PredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater read layout parameters from it
    // without adding the view. The manual addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(ElraTecLayouts.fragment_elratec_1x2_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElratec1x2PredictorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if both option 2
    // and the question message are missing, id still holds the option 2 ID when the break happens,
    // so only that ID is reported.
    missingId: {
      id = ElraTecIds.elratec_1x2_footer;
      RelativeLayout elratec1x2Footer = ViewBindings.findChildViewById(rootView, id);
      if (elratec1x2Footer == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_option_1;
      ElraTecOptionView elratecOption1 = ViewBindings.findChildViewById(rootView, id);
      if (elratecOption1 == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_option_2;
      ElraTecOptionView elratecOption2 = ViewBindings.findChildViewById(rootView, id);
      if (elratecOption2 == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_option_3;
      ElraTecOptionView elratecOption3 = ViewBindings.findChildViewById(rootView, id);
      if (elratecOption3 == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_question_message;
      TextView elratecQuestionMessage = ViewBindings.findChildViewById(rootView, id);
      if (elratecQuestionMessage == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new FragmentElratec1x2PredictorBinding((RelativeLayout) rootView, elratec1x2Footer,
          elratecOption1, elratecOption2, elratecOption3, elratecQuestionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException with a descriptive message, so callers see a
    // missing view as a null failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
