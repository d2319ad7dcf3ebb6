/*
 * Binds the refresh_list layout, whose root is a FrameLayout, to a floating action button, a
 * TextView, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind, which
 * finds the four children by id in that order and builds the instance only when all are found. A
 * missing child stops construction with a NullPointerException that names its resource id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import resources.R;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  /**
   * Found by id like the other children rather than assumed to be the root, so it may sit anywhere
   * below the FrameLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshListBinding(@NonNull FrameLayout root, @NonNull FloatingActionButton fab,
      @NonNull TextView emptyText, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.fab = fab;
    this.emptyText = emptyText;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload also passes a null parent to the inflater. attachToParent is
    // always false on that path, so the addView below is skipped.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Looks up every required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Checked first, so when several children are missing the error names the fab id.
      id = R.id.refresh_list_fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.refresh_list_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.refresh_list_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_list_refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new RefreshListBinding((FrameLayout) rootView, fab, emptyText, list, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
