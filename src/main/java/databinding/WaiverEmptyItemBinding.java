/*
 * Wraps the inflated waiver_empty_item view so it can be handled through ViewBinding like the
 * other row bindings; with no children to look up, creating it cannot fail on a missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;

/** The waiver_empty_item layout: a blank row with no child views to bind. */
public final class WaiverEmptyItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WaiverEmptyItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaiverEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waiver_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes straight to the constructor, since there is no bind method to run.
    return new WaiverEmptyItemBinding(root);
  }
}
