/*
 * Inflates or wraps a list layout under a ConstraintLayout root with a LinearLayout container, a
 * title and a HeaderView. bind searches for the container, then the title, then the header, and
 * creates the holder only when all three exist. Otherwise it throws a NullPointerException naming
 * the first absent view. Both inflate overloads go through bind, so every path gets the same
 * checks.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class HeaderListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final TextView title;

  /**
   * The arguments run container, title, header, which differs from the field order; the
   * constructor is private and called only by bind.
   */
  private HeaderListBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView title, @NonNull HeaderView header) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters at inflation. Attaching with addView requires it
    // to be non-null.
    View root = inflater.inflate(AttrIds.header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labeled block early, keeping id on the missing resource for the
    // message below.
    missingId: {
      id = ViewIdResources.listContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIdResources.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdResources.header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens after every child is found, so a wrong root
      // type surfaces here as ClassCastException.
      return new HeaderListBinding2((ConstraintLayout) rootView, container, title, header);
    }
    // Example: if the container and title are found but the header is not, id equals
    // ViewIdResources.header, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
