/*
 * Inflates item_no_team, whose root is itself a TextView, so the binding has no child fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.R;

/** Binding of the "no team" row of the onboarding team grid. */
public final class ItemNoTeamBinding implements ViewBinding {
  private final TextView rootView;

  private ItemNoTeamBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemNoTeamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_team, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    // No lookup is done. The inflated root must be a TextView or this cast throws a
    // ClassCastException.
    return new ItemNoTeamBinding((TextView) root);
  }
}
