/*
 * Binds the auth layout, whose only exposed view is the FrameLayout root itself. Because there are
 * no child lookups, bind cannot fail on a missing ID, only on a null or wrongly typed root.
 */
package com.cysanix.elvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.attrs.ElraTecLayouts;

import androidx.viewbinding.ViewBinding;

public final class FragmentElratecAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout authFragment;

  private FragmentElratecAuthBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout authFragment) {
    this.rootView = rootView;
    this.authFragment = authFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElratecAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElratecAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ElraTecLayouts.fragment_elratec_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElratecAuthBinding bind(@NonNull View rootView) {
    // An explicit null check, since with no child lookups nothing else would touch rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // authFragment and rootView are the same object; the root is exposed under both names.
    FrameLayout authFragment = (FrameLayout) rootView;

    return new FragmentElratecAuthBinding((FrameLayout) rootView, authFragment);
  }
}
