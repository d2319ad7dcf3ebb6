/*
 * Binds the first-scorer picker layout, which exposes only a RecyclerView under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks up that single list and casts
 * the root before constructing the binding.
 */
package com.cysanix.elvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.attrs.ElraTecIds;
import app.ui.attrs.ElraTecLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentElratecFirstScorerPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView elratecFirstScorerOptions;

  private FragmentElratecFirstScorerPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView elratecFirstScorerOptions) {
    this.rootView = rootView;
    this.elratecFirstScorerOptions = elratecFirstScorerOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElratecFirstScorerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElratecFirstScorerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is added by hand below; a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(ElraTecLayouts.fragment_elratec_first_scorer_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElratecFirstScorerPickerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out of this block without returning is a missing RecyclerView,
    // so id always names it in the message.
    missingId: {
      id = ElraTecIds.elratec_first_scorer_options;
      RecyclerView elratecFirstScorerOptions = ViewBindings.findChildViewById(rootView, id);
      if (elratecFirstScorerOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentElratecFirstScorerPickerBinding((LinearLayout) rootView,
          elratecFirstScorerOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
