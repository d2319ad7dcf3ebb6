/*
 * Wraps the home matches card, whose layout root is the HomeMatchesView itself, so there are no
 * children to look up. inflate attaches the view only on request, and bind simply casts the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.cysanix.rugby.premiership.views.HomeMatchesView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;

/** Binds home_matches: the home matches card; the root is the HomeMatchesView itself. */
public final class HomeMatchesBinding implements ViewBinding {
  @NonNull
  private final HomeMatchesView rootView;

  @NonNull
  public final HomeMatchesView matchesView;

  private HomeMatchesBinding(@NonNull HomeMatchesView rootView) {
    this.rootView = rootView;
    // matchesView and rootView are one object, exposed under two names: getRoot for the
    // ViewBinding contract and matchesView for callers.
    this.matchesView = rootView;
  }

  @Override
  @NonNull
  public HomeMatchesView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_matches, parent, false);
    // If attachToParent is true, parent must be non-null, or this throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMatchesBinding bind(@NonNull View rootView) {
    // Any other root view type throws ClassCastException here.
    return new HomeMatchesBinding((HomeMatchesView) rootView);
  }
}
