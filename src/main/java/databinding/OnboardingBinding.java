/*
 * Inflates the onboarding_fragment layout and picks out its back and skip buttons, team list and
 * age selector with plain findViewById calls. There is no bind step and no null check, so a view
 * absent from the layout leaves its field null; only a view of the wrong class fails, at its cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.R;

/** Binding of the onboarding screen: back and skip buttons, the team grid and the age selector. */
public final class OnboardingBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View backButton;
  public final View skipButton;
  public final RecyclerView favTeamList;
  public final TextView ageSelector;

  private OnboardingBinding(LinearLayout rootView, View backButton, View skipButton,
      RecyclerView favTeamList, TextView ageSelector) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.skipButton = skipButton;
    this.favTeamList = favTeamList;
    this.ageSelector = ageSelector;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and its layout attributes are not resolved
    // against a container.
    View root = inflater.inflate(R.layout.onboarding_fragment, (ViewGroup) null, false);
    return new OnboardingBinding((LinearLayout) root, root.findViewById(R.id.onboarding_back_button),
        root.findViewById(R.id.onboarding_skip_button),
        (RecyclerView) root.findViewById(R.id.onboarding_fav_team_list),
        (TextView) root.findViewById(R.id.onboarding_age_selector));
  }
}
