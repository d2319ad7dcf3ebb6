/*
 * Binds the first-try-scorer predictor layout to twelve typed child views under a RelativeLayout
 * root: two crest images, a footer, a no-score text, unselected and selected containers, a border
 * image, an edit text, a selected avatar and name, an option container and a question message.
 * Both inflate overloads produce the tree and delegate to bind, which resolves every child by ID
 * in a fixed order before calling the private constructor. If any child is absent, bind throws and
 * reports the first missing ID, so a returned binding never has a null field. The selected and
 * unselected containers are both required at once; this binding only holds the references and does
 * not choose which one is visible.
 */
package com.cysanix.elvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.attrs.ElraTecIds;
import app.ui.attrs.ElraTecLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentElratecFirstTryScorerPredictorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three ImageViews, the four TextViews and the two LinearLayouts each share a type, so the
   * positional arguments in bind must stay in parameter order. A swap between same-typed views
   * would compile and silently bind the wrong view.
   */
  @NonNull
  public final ImageView elratecFirstScorerAwayCrest;

  @NonNull
  public final RelativeLayout elratecFirstScorerFooter;

  @NonNull
  public final ImageView elratecFirstScorerHomeCrest;

  @NonNull
  public final TextView elratecFirstScorerNoScore;

  /**
   * Bound together with the selected container below; both IDs must exist in the layout even
   * though they hold different states.
   */
  @NonNull
  public final LinearLayout elratecFirstScorerUnselected;

  @NonNull
  public final ImageView elratecFirstTryScorerBorder;

  @NonNull
  public final TextView elratecFirstTryScorerEdit;

  @NonNull
  public final LinearLayout elratecFirstTryScorerSelected;

  /**
   * A ShapeableImageView from the Material library, so the field type must match that class in the
   * layout or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView elratecFirstTryScorerSelectedAvatar;

  @NonNull
  public final TextView elratecFirstTryScorerSelectedName;

  @NonNull
  public final FrameLayout elratecOptionContainer;

  @NonNull
  public final TextView elratecQuestionMessage;

  /**
   * Private, with thirteen parameters: the root followed by the twelve children, in the same order
   * bind passes them.
   */
  private FragmentElratecFirstTryScorerPredictorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView elratecFirstScorerAwayCrest,
      @NonNull RelativeLayout elratecFirstScorerFooter,
      @NonNull ImageView elratecFirstScorerHomeCrest,
      @NonNull TextView elratecFirstScorerNoScore,
      @NonNull LinearLayout elratecFirstScorerUnselected,
      @NonNull ImageView elratecFirstTryScorerBorder, @NonNull TextView elratecFirstTryScorerEdit,
      @NonNull LinearLayout elratecFirstTryScorerSelected,
      @NonNull ShapeableImageView elratecFirstTryScorerSelectedAvatar,
      @NonNull TextView elratecFirstTryScorerSelectedName,
      @NonNull FrameLayout elratecOptionContainer, @NonNull TextView elratecQuestionMessage) {
    this.rootView = rootView;
    this.elratecFirstScorerAwayCrest = elratecFirstScorerAwayCrest;
    this.elratecFirstScorerFooter = elratecFirstScorerFooter;
    this.elratecFirstScorerHomeCrest = elratecFirstScorerHomeCrest;
    this.elratecFirstScorerNoScore = elratecFirstScorerNoScore;
    this.elratecFirstScorerUnselected = elratecFirstScorerUnselected;
    this.elratecFirstTryScorerBorder = elratecFirstTryScorerBorder;
    this.elratecFirstTryScorerEdit = elratecFirstTryScorerEdit;
    this.elratecFirstTryScorerSelected = elratecFirstTryScorerSelected;
    this.elratecFirstTryScorerSelectedAvatar = elratecFirstTryScorerSelectedAvatar;
    this.elratecFirstTryScorerSelectedName = elratecFirstTryScorerSelectedName;
    this.elratecOptionContainer = elratecOptionContainer;
    this.elratecQuestionMessage = elratecQuestionMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElratecFirstTryScorerPredictorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElratecFirstTryScorerPredictorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters because attachToRoot is false. When
    // attachToParent is true, addView needs a non-null parent or it throws.
    View root = inflater.inflate(ElraTecLayouts.fragment_elratec_first_try_scorer_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElratecFirstTryScorerPredictorBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve lookups writes its ID to id before searching, and the first null breaks
    // out. For example, if the footer and the option container are both missing, the search stops
    // at the footer, which is checked second, and only the footer's ID is reported.
    missingId: {
      id = ElraTecIds.elratec_first_scorer_away_crest;
      ImageView elratecFirstScorerAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstScorerAwayCrest == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_first_scorer_footer;
      RelativeLayout elratecFirstScorerFooter = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstScorerFooter == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_first_scorer_home_crest;
      ImageView elratecFirstScorerHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstScorerHomeCrest == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_first_scorer_no_score;
      TextView elratecFirstScorerNoScore = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstScorerNoScore == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_first_scorer_unselected;
      LinearLayout elratecFirstScorerUnselected = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstScorerUnselected == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_first_try_scorer_border;
      ImageView elratecFirstTryScorerBorder = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstTryScorerBorder == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_first_try_scorer_edit;
      TextView elratecFirstTryScorerEdit = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstTryScorerEdit == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_first_try_scorer_selected;
      LinearLayout elratecFirstTryScorerSelected = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstTryScorerSelected == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_first_try_scorer_selected_avatar;
      ShapeableImageView elratecFirstTryScorerSelectedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstTryScorerSelectedAvatar == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_first_try_scorer_selected_name;
      TextView elratecFirstTryScorerSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstTryScorerSelectedName == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree below the root, so this container can be
      // nested at any depth.
      id = ElraTecIds.elratec_option_container;
      FrameLayout elratecOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (elratecOptionContainer == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_question_message;
      TextView elratecQuestionMessage = ViewBindings.findChildViewById(rootView, id);
      if (elratecQuestionMessage == null) {
        break missingId;
      }

      // The root is cast without a type check; a layout whose top element is not a RelativeLayout
      // fails with ClassCastException, not the missing-view message.
      return new FragmentElratecFirstTryScorerPredictorBinding((RelativeLayout) rootView,
          elratecFirstScorerAwayCrest, elratecFirstScorerFooter, elratecFirstScorerHomeCrest,
          elratecFirstScorerNoScore, elratecFirstScorerUnselected, elratecFirstTryScorerBorder,
          elratecFirstTryScorerEdit, elratecFirstTryScorerSelected,
          elratecFirstTryScorerSelectedAvatar, elratecFirstTryScorerSelectedName,
          elratecOptionContainer, elratecQuestionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName is appended to the fixed prefix, so the message names
    // one view even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
