/*
 * Inflates or wraps a strip layout under a ConstraintLayout root with two ImageViews and a title.
 * bind checks the left icon, then the right icon, then the title. It builds the holder only if all
 * are found, and otherwise throws a NullPointerException naming the first missing resource. Both
 * inflate overloads hand their result to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.AttrIds;
import app.resources.ViewIdResources;

public final class ImageStripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and reached only from bind after every child is checked, so no
   * field is null.
   */
  private ImageStripBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageStripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while attachToRoot stays false. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AttrIds.image_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageStripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, leaving id on the lookup that failed.
    missingId: {
      id = ViewIdResources.leftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIdResources.rightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The title is looked up under the stripTitle id, not the shared title id that other layouts
      // use.
      id = ViewIdResources.stripTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the three
      // children are found.
      return new ImageStripBinding((ConstraintLayout) rootView, leftIcon, rightIcon, title);
    }
    // Example: if only the right icon is absent, the search stops at the second lookup with id
    // equal to ViewIdResources.rightIcon, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
