/*
 * Wraps an inflated stat_value tree with typed handles on the label and the two value texts.
 * inflate creates the layout and passes its root to bind. bind finds the three texts in turn and
 * builds the binding only when all are present; otherwise it throws, naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds stat_value: a stat's label between the home and away values.
 */
public final class StatValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView homeValue;

  @NonNull
  public final TextView awayValue;

  private StatValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label, @NonNull TextView homeValue, @NonNull TextView awayValue) {
    this.rootView = rootView;
    this.label = label;
    this.homeValue = homeValue;
    this.awayValue = awayValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stat_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatValueBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is label, home, away. The id left in id when breaking out is the one reported.
    missingId: {
      id = R.id.stat_value_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.stat_value_home;
      TextView homeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeValue == null) {
        break missingId;
      }

      id = R.id.stat_value_away;
      TextView awayValue = ViewBindings.findChildViewById(rootView, id);
      if (awayValue == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though all three texts were found.
      return new StatValueBinding((ConstraintLayout) rootView, label, homeValue, awayValue);
    }
    // Reached only through a break, so id is always a looked-up id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
