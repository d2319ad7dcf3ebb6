/*
 * Binds the second create-an-account layout: a title, an avatar frame with its ShapeableImageView,
 * first, last and screen name fields, and a finish button, under a LinearLayout root. inflate
 * builds the tree and always hands it to bind, which finds seven children by ID in declaration
 * order and then calls the private constructor. A missing child stops the search and raises an
 * exception naming its resource, so no binding with a null field is ever returned. Fields are
 * final and public, so callers read the views directly.
 */
package com.cysanix.elvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.cysanix.elvinix.ui.common.ElraTecEditText;

import app.ui.attrs.ElraTecIds;
import app.ui.attrs.ElraTecLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentElratecCreateAnAccount2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView elratecCreateAccount2Title;

  /**
   * The avatar frame and its image are looked up separately, each by its own ID, so both must be
   * present in the layout.
   */
  @NonNull
  public final FrameLayout elratecCreateAnAccountAvatar;

  @NonNull
  public final ShapeableImageView elratecCreateAnAccountAvatarImage;

  @NonNull
  public final Button elratecCreateAnAccountFinish;

  /**
   * First, last and screen name all share the ElraTecEditText type. Only the argument order in
   * bind keeps each one attached to the right field.
   */
  @NonNull
  public final ElraTecEditText elratecCreateAnAccountFirstName;

  @NonNull
  public final ElraTecEditText elratecCreateAnAccountLastName;

  @NonNull
  public final ElraTecEditText elratecCreateAnAccountScreenName;

  /**
   * Private so that bind, which checks all seven children, is the only path to an instance.
   */
  private FragmentElratecCreateAnAccount2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView elratecCreateAccount2Title,
      @NonNull FrameLayout elratecCreateAnAccountAvatar,
      @NonNull ShapeableImageView elratecCreateAnAccountAvatarImage,
      @NonNull Button elratecCreateAnAccountFinish,
      @NonNull ElraTecEditText elratecCreateAnAccountFirstName,
      @NonNull ElraTecEditText elratecCreateAnAccountLastName,
      @NonNull ElraTecEditText elratecCreateAnAccountScreenName) {
    this.rootView = rootView;
    this.elratecCreateAccount2Title = elratecCreateAccount2Title;
    this.elratecCreateAnAccountAvatar = elratecCreateAnAccountAvatar;
    this.elratecCreateAnAccountAvatarImage = elratecCreateAnAccountAvatarImage;
    this.elratecCreateAnAccountFinish = elratecCreateAnAccountFinish;
    this.elratecCreateAnAccountFirstName = elratecCreateAnAccountFirstName;
    this.elratecCreateAnAccountLastName = elratecCreateAnAccountLastName;
    this.elratecCreateAnAccountScreenName = elratecCreateAnAccountScreenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElratecCreateAnAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElratecCreateAnAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout parameters because attachToRoot is false; adding the
    // view is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ElraTecLayouts.fragment_elratec_create_an_account_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElratecCreateAnAccount2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if the avatar image and the finish button are
    // both missing, the break happens at the avatar image, and that is the ID reported.
    missingId: {
      id = ElraTecIds.elratec_create_account_2_title;
      TextView elratecCreateAccount2Title = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAccount2Title == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_avatar;
      FrameLayout elratecCreateAnAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountAvatar == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_avatar_image;
      // findChildViewById searches the root's descendants, not just its direct children, so the
      // image can sit inside the avatar frame.
      ShapeableImageView elratecCreateAnAccountAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountAvatarImage == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_finish;
      Button elratecCreateAnAccountFinish = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountFinish == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_first_name;
      ElraTecEditText elratecCreateAnAccountFirstName = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountFirstName == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_last_name;
      ElraTecEditText elratecCreateAnAccountLastName = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountLastName == null) {
        break missingId;
      }

      id = ElraTecIds.elratec_create_an_account_screen_name;
      ElraTecEditText elratecCreateAnAccountScreenName = ViewBindings.findChildViewById(rootView, id);
      if (elratecCreateAnAccountScreenName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException instead of the missing-view error if the root
      // is not a LinearLayout.
      return new FragmentElratecCreateAnAccount2Binding((LinearLayout) rootView,
          elratecCreateAccount2Title, elratecCreateAnAccountAvatar,
          elratecCreateAnAccountAvatarImage, elratecCreateAnAccountFinish,
          elratecCreateAnAccountFirstName, elratecCreateAnAccountLastName,
          elratecCreateAnAccountScreenName);
    }
    // Only reached by a break; the exception type is NullPointerException, carrying the resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
