/*
 * Wraps the inflated finals_header FrameLayout as a ViewBinding. No child views are looked up, so
 * bind only casts the root and both inflate overloads end there.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/** Binds finals_header: the fixed header row of the finals screen. */
public final class FinalsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FinalsHeaderBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters and the
    // value returned is the inflated root itself. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.finals_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalsHeaderBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new FinalsHeaderBinding((FrameLayout) rootView);
  }
}
