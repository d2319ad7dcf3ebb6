/*
 * Inflates item_bella_vel for one grid cell and keeps its FrameLayout root and crest ImageView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.R;

/** Binding of one team cell of the onboarding team grid: the team's crest. */
public final class ItemBellaVelBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ImageView onboardingTeamLogo;

  private ItemBellaVelBinding(FrameLayout rootView, ImageView onboardingTeamLogo) {
    this.rootView = rootView;
    this.onboardingTeamLogo = onboardingTeamLogo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemBellaVelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bella_vel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Uses plain findViewById with no missing-view check. If the layout lacks
    // onboarding_team_logo, the field is null, and a child of the wrong type throws a
    // ClassCastException.
    return new ItemBellaVelBinding((FrameLayout) root, (ImageView) root.findViewById(R.id.onboarding_team_logo));
  }
}
