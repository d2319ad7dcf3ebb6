/*
 * Holds the three child views of the overview_info layout, a label, a value and a divider, under a
 * LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks each child up in turn and builds the holder only when all three are present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds overview_info: an information row (label and value) of the match-centre overview.
 */
public final class OverviewInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final View overviewItemDivider;

  private OverviewInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView value, @NonNull View overviewItemDivider) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
    this.overviewItemDivider = overviewItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params sized for that container; it is added
    // to parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.overview_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Each id is set before its lookup, so at a break id names the failing view. With label and
    // value found but no divider, the message ends with the resource name of
    // overview_item_divider, in the form package:id/overview_item_divider.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.overview_item_divider;
      View overviewItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new OverviewInfoBinding((LinearLayout) rootView, label, value, overviewItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
