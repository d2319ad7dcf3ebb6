/*
 * Wraps an inflated tables tree with handles on the refresh layout, the list and a nested binding
 * for the included logo band. bind finds the refresh layout and the list, then finds the logo's
 * view and binds it through TablesLogoBinding, so the logo binding's own rules apply to that view.
 * Any missing view throws with its id's name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds tables: one competition's table list with pull to refresh, under its logo band.
 */
public final class TablesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TablesLogoBinding tablesLogo;

  private TablesBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull TablesLogoBinding tablesLogo) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.tablesLogo = tablesLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout's own root reaches bind. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tables_swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tables_recycler;
      // Found by searching the whole tree below the root, so the list need not be a direct child
      // of the root for this to succeed.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tables_logo;
      View tablesLogoView = ViewBindings.findChildViewById(rootView, id);
      if (tablesLogoView == null) {
        break missingId;
      }
      // The found view becomes the nested binding's root and must be a FrameLayout, or the cast in
      // TablesLogoBinding.bind throws ClassCastException.
      TablesLogoBinding tablesLogo = TablesLogoBinding.bind(tablesLogoView);

      return new TablesBinding((FrameLayout) rootView, swipeRefresh, recyclerView, tablesLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
