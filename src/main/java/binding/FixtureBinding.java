/*
 * Wraps one fixture row, which is a FrameLayout holding the FixtureView that draws the fixture.
 * inflate creates the row detached, attaches it only on request and then calls bind; bind requires
 * the fixture_view child and throws if it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysanix.rugby.premiership.views.FixtureView;

import resources.R;

/** Binds fixture_row: one fixture of a round's list, shown by a FixtureView. */
public final class FixtureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FixtureView fixtureView;

  private FixtureBinding(@NonNull FrameLayout rootView, @NonNull FixtureView fixtureView) {
    this.rootView = rootView;
    this.fixtureView = fixtureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Using parent here yields the right layout params without attaching. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fixture_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants and returns null when no view has
    // fixture_view.
    FixtureView fixtureView = ViewBindings.findChildViewById(rootView, R.id.fixture_view);
    if (fixtureView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fixture_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the row's root to be a FrameLayout.
    return new FixtureBinding((FrameLayout) rootView, fixtureView);
  }
}
