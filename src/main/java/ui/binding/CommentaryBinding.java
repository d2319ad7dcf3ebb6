/*
 * Wraps the commentary layout. inflate builds it, with an optional parent, and passes the root to
 * bind, which requires both the list and the error text and throws a NullPointerException naming a
 * missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Typed handle to the commentary layout: the commentary list and the text shown when it is empty. */
public final class CommentaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView commentaryError;

  private CommentaryBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView,
      @NonNull TextView commentaryError) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.commentaryError = commentaryError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentaryBinding bind(@NonNull View rootView) {
    // Both lookups run before either is checked.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    TextView commentaryError = ViewBindings.findChildViewById(rootView, R.id.commentaryError);
    if (recyclerView == null || commentaryError == null) {
      // When both are absent, the list's id is reported because recyclerView is tested first. For
      // example, a root holding only commentaryError yields a message ending in id/recyclerView.
      String missing = rootView.getResources().getResourceName(
          recyclerView == null ? R.id.recyclerView : R.id.commentaryError);
      throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
    // The cast throws if the layout's root isn't a FrameLayout.
    return new CommentaryBinding((FrameLayout) rootView, recyclerView, commentaryError);
  }
}
