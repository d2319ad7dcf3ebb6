/*
 * Inflates or wraps a detail layout under a ConstraintLayout root holding an icon, a title, a
 * nested row, a LinearLayout container and a HeaderView. bind looks these up in that order. It
 * wraps the row view in its own HeaderRowBinding before going on, so the row field holds a binding
 * object rather than a view. A missing child stops the search and throws a NullPointerException
 * naming its resource. Any exception from the nested bind reaches the caller directly.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.rugby.premiership.views.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.AttrIds;
import app.resources.ViewIdResources;

public final class HeaderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HeaderView header;

  /**
   * This holds the result of HeaderRowBinding.bind on the row view, so callers reach the row's
   * children through it.
   */
  @NonNull
  public final HeaderRowBinding row;

  @NonNull
  public final TextView title;

  /**
   * The argument order differs from both the field order and the lookup order in bind, so the call
   * site must follow this signature.
   */
  private HeaderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull HeaderView header, @NonNull HeaderRowBinding row,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.header = header;
    this.row = row;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives it a say in layout parameters only. A true
    // attachToParent then needs that parent to be non-null.
    View root = inflater.inflate(AttrIds.header_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path, with id left on the lookup that failed.
    missingId: {
      id = ViewIdResources.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIdResources.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdResources.row;
      // The row is fetched as a plain View because it is handed to the nested binding rather than
      // stored directly.
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      // The nested bind runs before the container and header are checked. If it throws, those
      // later lookups do not run, and the caller sees that exception instead of the message below.
      HeaderRowBinding binding_row = HeaderRowBinding.bind(row);

      id = ViewIdResources.detailContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIdResources.header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new HeaderDetailBinding((ConstraintLayout) rootView, container, icon, header,
          binding_row, title);
    }
    // Example: with icon, title and row present but the container absent, id equals
    // ViewIdResources.detailContainer, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
