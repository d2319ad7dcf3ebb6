/*
 * Inflates or wraps an overlay layout under a ConstraintLayout root holding a title, a
 * RecyclerView list, a divider, an icon and a badge. bind searches for these five in that order.
 * The first one absent stops the search with a NullPointerException naming its resource. When all
 * are present, bind passes them to the private constructor. Only the three-argument inflate
 * exists, and it routes through bind.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.AttrIds;
import app.resources.ViewIdResources;

public final class RecyclerOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes badge, divider, icon, list, title, the reverse of the lookup order in
   * bind.
   */
  private RecyclerOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull View divider, @NonNull ImageView icon, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.divider = divider;
    this.icon = icon;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters, not attaching; attachToParent true requires it to
    // be non-null.
    View root = inflater.inflate(AttrIds.recycler_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here skips construction and leaves id on the lookup that failed.
    missingId: {
      id = ViewIdResources.overlayTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdResources.overlayList;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIdResources.overlayDivider;
      // The divider is kept as a plain View without a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.overlayIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIdResources.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all five lookups, so a wrong root type fails
      // here rather than earlier.
      return new RecyclerOverlayBinding((ConstraintLayout) rootView, badge, divider, icon, list,
          title);
    }
    // Example: if title, list, divider and icon are found but the badge is not, id equals
    // ViewIdResources.badge, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
