/*
 * Holds the home_sponsor layout's FrameLayout root and its sponsor ImageView. inflate creates the
 * layout, attaches it to parent when asked, and calls bind, which requires the image child to be
 * present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Binds home_sponsor: the sponsor image at the foot of the home feed. */
public final class SponsorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView sponsorImage;

  private SponsorBinding(@NonNull FrameLayout rootView, @NonNull ImageView sponsorImage) {
    this.rootView = rootView;
    this.sponsorImage = sponsorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params here; when attachToParent is true it must not be null.
    View root = inflater.inflate(R.layout.home_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorBinding bind(@NonNull View rootView) {
    // With a single child, the id is named directly rather than through a variable. A missing
    // image throws with that id's resource name before the root is cast.
    ImageView sponsorImage = ViewBindings.findChildViewById(rootView, R.id.home_sponsor_image);
    if (sponsorImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.home_sponsor_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SponsorBinding((FrameLayout) rootView, sponsorImage);
  }
}
