/*
 * Wraps the view_table_full_button layout, whose FrameLayout root is the only view exposed, and no
 * child is looked up. inflate creates the root and attaches it when asked, then bind wraps it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * Binds view_table_full_button: the row that opens the full table; the whole row is the button.
 */
public final class ViewTableFullButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewTableFullButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableFullButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableFullButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_table_full_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableFullButtonBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than FrameLayout throws ClassCastException here.
    return new ViewTableFullButtonBinding((FrameLayout) rootView);
  }
}
