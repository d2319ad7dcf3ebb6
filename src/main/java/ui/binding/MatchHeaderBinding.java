/*
 * Binds the match_header layout, a root ConstraintLayout holding a divider, a spacer, two
 * Barriers, a Guideline and three TextViews, each exposed as a final field. Callers use one of the
 * two inflate overloads or hand an already inflated view to bind. Every path ends in bind, which
 * looks up all eight children in a fixed order before building the instance. The Barrier and
 * Guideline fields are ConstraintLayout helpers, reachable here like any other child.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class MatchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View spacer;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * Reachable only from bind, which has already found every argument, so the NonNull marks hold
   * for each field.
   */
  private MatchHeaderBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull Barrier barrierTop, @NonNull Guideline guideline, @NonNull View spacer,
      @NonNull Barrier barrierBottom, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3) {
    this.root = root;
    this.divider = divider;
    this.barrierTop = barrierTop;
    this.guideline = guideline;
    this.spacer = spacer;
    this.barrierBottom = barrierBottom;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but never attaches here, so the view is added
    // at most once, by the addView below. A null parent with attachToParent true throws at that
    // call.
    View root = inflater.inflate(R.layout.match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.match_header_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.match_header_barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.match_header_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.match_header_spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.match_header_barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.match_header_label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.match_header_label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.match_header_label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // eight children were found.
      return new MatchHeaderBinding((ConstraintLayout) rootView, divider, barrierTop, guideline, spacer, barrierBottom, label1, label2, label3);
    }
    // id still holds the last id tried. If both the guideline and label_2 are missing, only
    // match_header_guideline is named, and getResourceName gives it in the full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
