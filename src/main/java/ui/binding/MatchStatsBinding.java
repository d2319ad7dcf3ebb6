/*
 * Binds the match_stats layout, whose root is a NestedScrollView, to twenty-one typed child
 * fields: nineteen StatValueView and two StatPercentageView instances. The inflate overloads
 * create the view tree and pass it to bind. bind checks each child id in the same order as the
 * fields are declared, with the two percentage views placed after the fourteenth and sixteenth
 * value views. Only when all twenty-one lookups succeed does bind call the private constructor, so
 * a binding never exists with a child absent. Field numbers follow the layout ids one to one; for
 * example, statValue15 comes from R.id.stat_value_15.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysanix.rugby.premiership.views.StatPercentageView;
import com.cysanix.rugby.premiership.views.StatValueView;

import resources.R;

public final class MatchStatsBinding implements ViewBinding {
  /**
   * The scrolling container itself; getRoot returns it typed as NestedScrollView, so callers need
   * no cast.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final StatValueView statValue1;

  @NonNull
  public final StatValueView statValue2;

  @NonNull
  public final StatValueView statValue3;

  @NonNull
  public final StatValueView statValue4;

  @NonNull
  public final StatValueView statValue5;

  @NonNull
  public final StatValueView statValue6;

  @NonNull
  public final StatValueView statValue7;

  @NonNull
  public final StatValueView statValue8;

  @NonNull
  public final StatValueView statValue9;

  @NonNull
  public final StatValueView statValue10;

  @NonNull
  public final StatValueView statValue11;

  @NonNull
  public final StatValueView statValue12;

  @NonNull
  public final StatValueView statValue13;

  @NonNull
  public final StatValueView statValue14;

  /**
   * Declared between statValue14 and statValue15, matching its position in the constructor and in
   * the lookup sequence of bind.
   */
  @NonNull
  public final StatPercentageView statPercentage1;

  @NonNull
  public final StatValueView statValue15;

  @NonNull
  public final StatValueView statValue16;

  /**
   * Second percentage view, placed between statValue16 and statValue17 in declaration, constructor
   * and lookup order alike.
   */
  @NonNull
  public final StatPercentageView statPercentage2;

  @NonNull
  public final StatValueView statValue17;

  @NonNull
  public final StatValueView statValue18;

  @NonNull
  public final StatValueView statValue19;

  /**
   * Takes twenty-two arguments, the root plus each child in lookup order. Nineteen of them share
   * the type StatValueView, so two swapped positions would still compile and silently bind the
   * wrong views; the call in bind must keep the same order.
   */
  private MatchStatsBinding(@NonNull NestedScrollView root, @NonNull StatValueView statValue1,
      @NonNull StatValueView statValue2, @NonNull StatValueView statValue3,
      @NonNull StatValueView statValue4, @NonNull StatValueView statValue5,
      @NonNull StatValueView statValue6, @NonNull StatValueView statValue7,
      @NonNull StatValueView statValue8, @NonNull StatValueView statValue9,
      @NonNull StatValueView statValue10, @NonNull StatValueView statValue11,
      @NonNull StatValueView statValue12, @NonNull StatValueView statValue13,
      @NonNull StatValueView statValue14, @NonNull StatPercentageView statPercentage1,
      @NonNull StatValueView statValue15, @NonNull StatValueView statValue16,
      @NonNull StatPercentageView statPercentage2, @NonNull StatValueView statValue17,
      @NonNull StatValueView statValue18, @NonNull StatValueView statValue19) {
    this.root = root;
    this.statValue1 = statValue1;
    this.statValue2 = statValue2;
    this.statValue3 = statValue3;
    this.statValue4 = statValue4;
    this.statValue5 = statValue5;
    this.statValue6 = statValue6;
    this.statValue7 = statValue7;
    this.statValue8 = statValue8;
    this.statValue9 = statValue9;
    this.statValue10 = statValue10;
    this.statValue11 = statValue11;
    this.statValue12 = statValue12;
    this.statValue13 = statValue13;
    this.statValue14 = statValue14;
    this.statPercentage1 = statPercentage1;
    this.statValue15 = statValue15;
    this.statValue16 = statValue16;
    this.statPercentage2 = statPercentage2;
    this.statValue17 = statValue17;
    this.statValue18 = statValue18;
    this.statValue19 = statValue19;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout
   * parameters and the view stays detached.
   */
  @NonNull
  public static MatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens through
    // addView below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatsBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Ids are tried strictly in this sequence, so which id is reported, when several are
      // missing, depends on this code order and not on the layout's order.
      id = R.id.stat_value_1;
      StatValueView statValue1 = ViewBindings.findChildViewById(rootView, id);
      if (statValue1 == null) {
        break missingId;
      }

      id = R.id.stat_value_2;
      StatValueView statValue2 = ViewBindings.findChildViewById(rootView, id);
      if (statValue2 == null) {
        break missingId;
      }

      id = R.id.stat_value_3;
      StatValueView statValue3 = ViewBindings.findChildViewById(rootView, id);
      if (statValue3 == null) {
        break missingId;
      }

      id = R.id.stat_value_4;
      StatValueView statValue4 = ViewBindings.findChildViewById(rootView, id);
      if (statValue4 == null) {
        break missingId;
      }

      id = R.id.stat_value_5;
      StatValueView statValue5 = ViewBindings.findChildViewById(rootView, id);
      if (statValue5 == null) {
        break missingId;
      }

      id = R.id.stat_value_6;
      StatValueView statValue6 = ViewBindings.findChildViewById(rootView, id);
      if (statValue6 == null) {
        break missingId;
      }

      id = R.id.stat_value_7;
      StatValueView statValue7 = ViewBindings.findChildViewById(rootView, id);
      if (statValue7 == null) {
        break missingId;
      }

      id = R.id.stat_value_8;
      StatValueView statValue8 = ViewBindings.findChildViewById(rootView, id);
      if (statValue8 == null) {
        break missingId;
      }

      id = R.id.stat_value_9;
      StatValueView statValue9 = ViewBindings.findChildViewById(rootView, id);
      if (statValue9 == null) {
        break missingId;
      }

      id = R.id.stat_value_10;
      StatValueView statValue10 = ViewBindings.findChildViewById(rootView, id);
      if (statValue10 == null) {
        break missingId;
      }

      id = R.id.stat_value_11;
      StatValueView statValue11 = ViewBindings.findChildViewById(rootView, id);
      if (statValue11 == null) {
        break missingId;
      }

      id = R.id.stat_value_12;
      StatValueView statValue12 = ViewBindings.findChildViewById(rootView, id);
      if (statValue12 == null) {
        break missingId;
      }

      id = R.id.stat_value_13;
      StatValueView statValue13 = ViewBindings.findChildViewById(rootView, id);
      if (statValue13 == null) {
        break missingId;
      }

      id = R.id.stat_value_14;
      StatValueView statValue14 = ViewBindings.findChildViewById(rootView, id);
      if (statValue14 == null) {
        break missingId;
      }

      // Lookup switches to the StatPercentageView type here. findChildViewById is generic, so a
      // view with this id but of another type fails with ClassCastException at this assignment,
      // not with the missing-view error.
      id = R.id.stat_percentage_1;
      StatPercentageView statPercentage1 = ViewBindings.findChildViewById(rootView, id);
      if (statPercentage1 == null) {
        break missingId;
      }

      id = R.id.stat_value_15;
      StatValueView statValue15 = ViewBindings.findChildViewById(rootView, id);
      if (statValue15 == null) {
        break missingId;
      }

      id = R.id.stat_value_16;
      StatValueView statValue16 = ViewBindings.findChildViewById(rootView, id);
      if (statValue16 == null) {
        break missingId;
      }

      id = R.id.stat_percentage_2;
      StatPercentageView statPercentage2 = ViewBindings.findChildViewById(rootView, id);
      if (statPercentage2 == null) {
        break missingId;
      }

      id = R.id.stat_value_17;
      StatValueView statValue17 = ViewBindings.findChildViewById(rootView, id);
      if (statValue17 == null) {
        break missingId;
      }

      id = R.id.stat_value_18;
      StatValueView statValue18 = ViewBindings.findChildViewById(rootView, id);
      if (statValue18 == null) {
        break missingId;
      }

      id = R.id.stat_value_19;
      StatValueView statValue19 = ViewBindings.findChildViewById(rootView, id);
      if (statValue19 == null) {
        break missingId;
      }

      // All twenty-one children are present at this point. The root cast throws ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new MatchStatsBinding((NestedScrollView) rootView, statValue1, statValue2, statValue3,
          statValue4, statValue5, statValue6, statValue7, statValue8, statValue9, statValue10,
          statValue11, statValue12, statValue13, statValue14, statPercentage1, statValue15,
          statValue16, statPercentage2, statValue17, statValue18, statValue19);
    }
    // Example: if stat_value_1 through stat_value_9 are found but stat_value_10 is not, id equals
    // R.id.stat_value_10 and the message ends in its full resource name. Later children are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
