/*
 * Wraps the home live blog card, whose root is a single TextView with no child views. inflate
 * attaches the view only on request and then passes it to bind, which casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;

/** Binds home_live_blog: the home feed's live blog card, tapped as a whole. */
public final class LiveBlogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LiveBlogBinding(@NonNull TextView rootView) {
    // The TextView is the only view held here; callers reach it through getRoot.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_live_blog, parent, false);
    // A null parent together with attachToParent true makes this throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBlogBinding bind(@NonNull View rootView) {
    // Any other root view type throws ClassCastException here.
    return new LiveBlogBinding((TextView) rootView);
  }
}
