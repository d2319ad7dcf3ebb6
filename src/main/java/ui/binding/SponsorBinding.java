/*
 * Wraps an inflated finals_sponsor view that has no child views to look up, so bind only casts the
 * root. Both inflate overloads create the layout and pass its root to bind.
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

/** Binds finals_sponsor: the sponsor row at the foot of the finals screen. */
public final class SponsorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SponsorBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.finals_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout makes this cast throw ClassCastException. No child lookup
    // happens, so any inner content passes.
    return new SponsorBinding((FrameLayout) rootView);
  }
}
