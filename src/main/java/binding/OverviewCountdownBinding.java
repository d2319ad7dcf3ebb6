/*
 * Wraps the overview's countdown row: a FrameLayout root and its required CountdownView. The
 * one-argument inflate delegates with no parent and no attaching; the three-argument form attaches
 * only on request. Both end in bind, which throws naming the missing id if the countdown child is
 * absent.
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
import com.cysanix.rugby.premiership.views.CountdownView;
import resources.R;

/**
 * Binds overview_countdown: the countdown row of the match-centre overview.
 */
public final class OverviewCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountdownView countdown;

  private OverviewCountdownBinding(@NonNull FrameLayout rootView, @NonNull CountdownView countdown) {
    this.rootView = rootView;
    this.countdown = countdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent means the root gets no layout params from a container, so the caller
    // supplies them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent's layout params while leaving
    // the choice to attach to attachToParent.
    View root = inflater.inflate(R.layout.overview_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewCountdownBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // countdown is the only child looked up, so it is the only id this block can report.
      id = R.id.countdown;
      CountdownView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      // This return leaves the labelled block, so the throw below runs only after a failed lookup;
      // a root that is not a FrameLayout throws ClassCastException.
      return new OverviewCountdownBinding((FrameLayout) rootView, countdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
