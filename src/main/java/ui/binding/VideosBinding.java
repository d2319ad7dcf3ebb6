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
 * Typed handle to the videos layout: a FrameLayout root with a pull-to-refresh list and an error
 * text shown when there is nothing to display.
 */
public final class VideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView newsError;

  private VideosBinding(@NonNull FrameLayout root, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView, @NonNull TextView newsError) {
    this.root = root;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.newsError = newsError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videos_swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.videos_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.videos_news_error;
      TextView newsError = ViewBindings.findChildViewById(rootView, id);
      if (newsError == null) {
        break missingId;
      }

      return new VideosBinding((FrameLayout) rootView, swipeRefresh, recyclerView, newsError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
