/*
 * Inflates fixtures_fragment and resolves seven required child views in one pass. Instead of one
 * labelled lookup per view, bind walks a parallel ID array, stores the results in an untyped View
 * array, and casts each slot to its field type only when it builds the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import resources.R;

/**
 * Typed handle to the fixtures_fragment layout: the competition header (background and up to
 * three logos), the round tabs, the rounds pager and the empty-state group.
 */
public final class FixturesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  public final View compBackground;
  @NonNull
  public final ImageView compLogoStart;
  @NonNull
  public final ImageView compLogoCenter;
  @NonNull
  public final ImageView compLogoEnd;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 roundsPager;
  @NonNull
  public final Group emptyStateGroup;

  private FixturesFragmentBinding(ConstraintLayout root, View compBackground, ImageView compLogoStart,
      ImageView compLogoCenter, ImageView compLogoEnd, TabLayout tabLayout, ViewPager2 roundsPager,
      Group emptyStateGroup) {
    this.root = root;
    this.compBackground = compBackground;
    this.compLogoStart = compLogoStart;
    this.compLogoCenter = compLogoCenter;
    this.compLogoEnd = compLogoEnd;
    this.tabLayout = tabLayout;
    this.roundsPager = roundsPager;
    this.emptyStateGroup = emptyStateGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FixturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach at inflate time, so the parent only supplies layout params. addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fixtures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixturesFragmentBinding bind(@NonNull View rootView) {
    // The position of each ID fixes its index in views, and the constructor call below reads
    // views[0] to views[6] in this same order. Adding or moving an ID means changing both.
    int[] ids = {R.id.comp_background, R.id.comp_logo_start, R.id.comp_logo_center, R.id.comp_logo_end,
        R.id.fixtures_tab_layout, R.id.fixtures_rounds_pager, R.id.fixtures_empty_state_group};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop fails on the first missing ID and names it through getResourceName, so later IDs
      // are not looked up at all.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The casts happen only here, after every lookup has succeeded, so a wrong-typed child gives a
    // ClassCastException and not the missing-view message. views[0] stays a plain View, matching
    // compBackground.
    return new FixturesFragmentBinding((ConstraintLayout) rootView, views[0], (ImageView) views[1],
        (ImageView) views[2], (ImageView) views[3], (TabLayout) views[4], (ViewPager2) views[5],
        (Group) views[6]);
  }
}
