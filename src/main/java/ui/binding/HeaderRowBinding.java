/*
 * Wraps a view the caller already has as a ViewBinding with a LinearLayout root. There is no
 * inflate method, so the caller must supply the view.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the header_row layout included in header_detail: a LinearLayout with no looked-up children.
 */
public final class HeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRowBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, not at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout or this cast throws.
    return new HeaderRowBinding((LinearLayout) rootView);
  }
}
