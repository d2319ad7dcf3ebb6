/*
 * Wraps an already inflated view tree that holds the generic state panel and keeps direct
 * references to its six child views, so callers reach them without further lookups. An instance
 * comes only from bind, which searches the given root for each id in a fixed order and stops at
 * the first one it cannot find. getRoot returns the same root that was passed to bind.
 */
package com.cysanix.ticketing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Views of the generic_state panel (icon, title, description and two buttons) inside a screen's layout. */
public final class GenericStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View genericStateGroup;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private GenericStateBinding(@NonNull View rootView, @NonNull View genericStateGroup,
      @NonNull ImageView iconImageView, @NonNull TextView titleTextView,
      @NonNull TextView descriptionTextView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.genericStateGroup = genericStateGroup;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericStateBinding bind(@NonNull View rootView) {
    // This array's order sets each view's index in views, and the constructor call below casts by
    // index: 1 must be an image view, 2 and 3 text views, 4 and 5 buttons. Inserting an id shifts
    // every later index.
    int[] ids = {R.id.generic_state_group, R.id.icon_image_view, R.id.title_text_view,
        R.id.description_text_view, R.id.primary_button, R.id.secondary_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message gives the id's resource name, so the failure points at the view the layout
        // lacks. Only the first missing id is reported.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A view found under one of these ids but of another type fails here with a
    // ClassCastException.
    return new GenericStateBinding(rootView, views[0], (ImageView) views[1], (TextView) views[2],
        (TextView) views[3], (Button) views[4], (Button) views[5]);
  }
}
