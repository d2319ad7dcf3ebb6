/*
 * Binds the home_table layout, whose root is itself a HomeTableView, so the root and the single
 * table field refer to the same view. inflate creates it unattached and optionally adds it to the
 * parent before calling bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.views.HomeTableView;

import app.resources.R;

public final class HomeTableBinding implements ViewBinding {
  @NonNull
  private final HomeTableView rootView;

  @NonNull
  public final HomeTableView table;

  private HomeTableBinding(@NonNull HomeTableView rootView, @NonNull HomeTableView table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public HomeTableView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTableBinding bind(@NonNull View rootView) {
    // No child lookup is needed; the only check is for a null argument, and a root that is not a
    // HomeTableView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HomeTableView homeTableView = (HomeTableView) rootView;

    return new HomeTableBinding((HomeTableView) rootView, homeTableView);
  }
}
