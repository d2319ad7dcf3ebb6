/*
 * Inflates the button panel layout, or wraps a view that is already inflated, and exposes its
 * ConstraintLayout root along with a button, an image, a divider and a label as final fields. Both
 * inflate overloads end in bind. bind looks up the four children in a fixed order and builds the
 * holder only when every one of them is found. The private constructor is called only from bind,
 * so every instance holds four non-null children.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.AttrIds;
import app.resources.ViewIdResources;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  /**
   * The argument order (root, button, image, divider, label) is not the field declaration order,
   * so callers must follow this signature rather than the field list.
   */
  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView image, @NonNull View divider, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it supplies layout parameters
    // only. Attaching happens just below, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(AttrIds.button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the resource being
    // searched. Only a full pass reaches the return inside it.
    missingId: {
      id = ViewIdResources.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIdResources.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIdResources.panelDivider;
      // The divider is kept as a plain View, so this lookup needs no cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.panelLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a root of
      // another type fails here with ClassCastException.
      return new ButtonPanelBinding((ConstraintLayout) rootView, button, image, divider, label);
    }
    // Example: if the button and image are found but the divider is not, id still equals
    // ViewIdResources.panelDivider, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
