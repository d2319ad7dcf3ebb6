/*
 * Wraps a layout whose root is itself a HeaderView. There are no child lookups, so the root and
 * the header field are the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysanix.rugby.premiership.views.HeaderView;

import androidx.viewbinding.ViewBinding;
import app.resources.AttrIds;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final HeaderView rootView;

  /**
   * This is the same instance returned by getRoot, not a separate child view.
   */
  @NonNull
  public final HeaderView header;

  private HeaderBinding(@NonNull HeaderView rootView, @NonNull HeaderView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public HeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching needs a non-null parent.
    View root = inflater.inflate(AttrIds.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // The check gives an explicit "rootView" message, since the annotation is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HeaderView throws ClassCastException here, and both fields receive this
    // one view.
    HeaderView header = (HeaderView) rootView;

    return new HeaderBinding((HeaderView) rootView, header);
  }
}
