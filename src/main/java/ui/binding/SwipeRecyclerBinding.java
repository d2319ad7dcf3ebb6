/*
 * Inflates or wraps a layout whose root is a SwipeRefreshLayout containing a RecyclerView. bind
 * finds the list as the single child lookup and reuses the root itself as the refresh field. A
 * missing list throws a NullPointerException naming its resource. Both inflate overloads go
 * through bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.AttrIds;
import app.resources.ViewIdResources;

public final class SwipeRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * This refers to the same object as the root returned by getRoot; no separate view is looked up
   * for it.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  private SwipeRecyclerBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(AttrIds.swipe_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block holds one lookup; breaking out keeps id on the list resource for the error
    // message.
    missingId: {
      id = ViewIdResources.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to SwipeRefreshLayout here, so a root of another type throws
      // ClassCastException after the list is found.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      return new SwipeRecyclerBinding((SwipeRefreshLayout) rootView, list, refresh);
    }
    // Example: when no child has ViewIdResources.list, id still holds that value, and its resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
