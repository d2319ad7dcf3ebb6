/*
 * Holds typed references to the views of the edit-contact-preferences layout: two buttons, a
 * button container, a title, body text and an image. Both inflate overloads build the view tree
 * and pass it to bind, which looks up each child by ID, casts the root and creates the single
 * instance. Every field is final and set once, so a binding always reflects the tree it was built
 * from.
 */
package com.cysanix.elvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.attrs.ElraTecIds;
import app.ui.attrs.ElraTecLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditContactPreferencesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to contactPrefsRoot, so both
   * fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final TextView contactPrefsBody;

  @NonNull
  public final ConstraintLayout contactPrefsRoot;

  @NonNull
  public final TextView contactPrefsTitle;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every
   * required child is found. buttonNo and buttonYes share a type, so swapping them at the call
   * site would still compile.
   */
  private FragmentEditContactPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNo, @NonNull Button buttonYes,
      @NonNull ConstraintLayout buttonsLayout, @NonNull TextView contactPrefsBody,
      @NonNull ConstraintLayout contactPrefsRoot, @NonNull TextView contactPrefsTitle,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.buttonsLayout = buttonsLayout;
    this.contactPrefsBody = contactPrefsBody;
    this.contactPrefsRoot = contactPrefsRoot;
    this.contactPrefsTitle = contactPrefsTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditContactPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditContactPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // the root; attaching is then done by hand. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(ElraTecLayouts.fragment_edit_contact_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditContactPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor. Because id holds
    // the last ID tried, the message below names the first missing view.
    missingId: {
      id = ElraTecIds.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = ElraTecIds.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = ElraTecIds.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ElraTecIds.contact_prefs_body;
      TextView contactPrefsBody = ViewBindings.findChildViewById(rootView, id);
      if (contactPrefsBody == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only the
      // root's children and would not match the root's own ID. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout contactPrefsRoot = (ConstraintLayout) rootView;

      id = ElraTecIds.contact_prefs_title;
      TextView contactPrefsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactPrefsTitle == null) {
        break missingId;
      }

      id = ElraTecIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FragmentEditContactPreferencesBinding((ConstraintLayout) rootView, buttonNo,
          buttonYes, buttonsLayout, contactPrefsBody, contactPrefsRoot, contactPrefsTitle,
          imageView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
