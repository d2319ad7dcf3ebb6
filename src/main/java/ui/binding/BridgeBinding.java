/*
 * Wraps the feed layout in typed fields. inflate builds bridge_feed and hands the root to bind,
 * which looks up the refresh layout, the list and the error text in turn. All three are required:
 * a miss throws rather than leaving a null field.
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
import resources.R;

/**
 * Binds bridge_feed: a pull-to-refresh list of feed articles with the text shown when it is empty.
 */
public final class BridgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView feedRecycler;

  @NonNull
  public final TextView feedError;

  private BridgeBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView feedRecycler, @NonNull TextView feedError) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.feedRecycler = feedRecycler;
    this.feedError = feedError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here. addView attaches it afterwards, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bridge_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The labelled block sends every failed lookup to the one throw below, and only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.feed_recycler;
      RecyclerView feedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedRecycler == null) {
        break missingId;
      }

      id = R.id.feed_error;
      TextView feedError = ViewBindings.findChildViewById(rootView, id);
      if (feedError == null) {
        break missingId;
      }

      // The cast throws if bridge_feed's root isn't a FrameLayout.
      return new BridgeBinding((FrameLayout) rootView, swipeRefresh, feedRecycler, feedError);
    }
    // getResourceName gives the package:id/name form. For example, with swipe_refresh found and
    // feed_recycler absent, id still holds R.id.feed_recycler, so the message names it and
    // feed_error is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
