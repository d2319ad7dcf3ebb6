/*
 * Wraps the featured video card's root, image and title. inflate creates the view detached, adds
 * it to the parent only on request, then calls bind. bind finds the image first and the title
 * second, and throws naming the first of the two that is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Binds home_featured_video: the home feed's featured video card, its image and title. */
public final class FeaturedVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView favouriteVideoImage;
  @NonNull
  public final TextView title;

  private FeaturedVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView favouriteVideoImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.favouriteVideoImage = favouriteVideoImage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params even though attaching waits until the next step. With
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.home_featured_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedVideoBinding bind(@NonNull View rootView) {
    // The image is checked before the title, so a layout missing both reports the image id.
    int id = R.id.home_featured_video_image;
    ImageView favouriteVideoImage = ViewBindings.findChildViewById(rootView, id);
    if (favouriteVideoImage != null) {
      id = R.id.home_featured_video_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        // Reached only when both children are found; a root that is not a FrameLayout throws
        // ClassCastException.
        return new FeaturedVideoBinding((FrameLayout) rootView, favouriteVideoImage, title);
      }
    }
    // id here is whichever lookup failed, home_featured_video_image or home_featured_video_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
