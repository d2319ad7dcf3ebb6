/*
 * Wraps an inflated tables_logo view, which has no children to look up. It also serves as the
 * nested binding that TablesBinding builds from the logo view it finds.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * Binds tables_logo: the coloured band behind a competition's table.
 */
public final class TablesLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TablesLogoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablesLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablesLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tables_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablesLogoBinding bind(@NonNull View rootView) {
    // Casting null to FrameLayout would succeed, so without this check a null root would yield a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TablesLogoBinding((FrameLayout) rootView);
  }
}
