/*
 * Inflates my_tickets and binds two required children, the image and its progress-bar placeholder.
 * bind looks for the placeholder only after the image is found. The root is kept as a plain View
 * without a cast, so any root type is accepted.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Views of the my_tickets layout: the "my tickets" image card with a loading placeholder over it. */
public final class MyTicketsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView myTicketsImage;

  @NonNull
  public final ContentLoadingProgressBar myTicketsPlaceholder;

  private MyTicketsBinding(@NonNull View rootView, @NonNull ImageView myTicketsImage,
      @NonNull ContentLoadingProgressBar myTicketsPlaceholder) {
    this.rootView = rootView;
    this.myTicketsImage = myTicketsImage;
    this.myTicketsPlaceholder = myTicketsPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate method, so a caller without a parent passes null and false.
   */
  @NonNull
  public static MyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketsBinding bind(@NonNull View rootView) {
    // id changes to the placeholder ID only once the image is found, so on failure it names the
    // lookup that failed. If both are absent, it names the image.
    int id = R.id.my_tickets_image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.my_tickets_placeholder;
      ContentLoadingProgressBar placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder != null) {
        // rootView is passed without a cast, and getRoot returns it as a plain View.
        return new MyTicketsBinding(rootView, image, placeholder);
      }
    }
    // Reached when either lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
