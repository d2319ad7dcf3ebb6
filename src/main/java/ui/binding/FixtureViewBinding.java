/*
 * Inflates fixture_view and keeps typed references to its eleven required child views, all found
 * once by bind. Both inflate overloads inflate without attaching, add the root to the parent when
 * asked, and then hand it to bind. bind checks the children in a fixed order and stops at the
 * first missing one, so a binding that is returned never holds a null view. The one-argument
 * inflate also replaces the root's layout params after binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds fixture_view: competition and team logos, kick-off time or score, the venue or status line, broadcaster logos, the favourite indicator and the notifications button.
 */
public final class FixtureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView compLogo;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView venueOrStatus;

  @NonNull
  public final LinearLayout broadcasters;

  /**
   * Typed as a plain View, so only View methods such as visibility can be used without a cast.
   */
  @NonNull
  public final View favoriteIndicator;

  @NonNull
  public final ImageView notificationsButton;

  private FixtureViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView compLogo, @NonNull ImageView homeLogo, @NonNull ImageView awayLogo, @NonNull TextView time, @NonNull LinearLayout scoreContainer, @NonNull TextView homeScore, @NonNull TextView awayScore, @NonNull TextView venueOrStatus, @NonNull LinearLayout broadcasters, @NonNull View favoriteIndicator, @NonNull ImageView notificationsButton) {
    this.rootView = rootView;
    this.compLogo = compLogo;
    this.homeLogo = homeLogo;
    this.awayLogo = awayLogo;
    this.time = time;
    this.scoreContainer = scoreContainer;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.venueOrStatus = venueOrStatus;
    this.broadcasters = broadcasters;
    this.favoriteIndicator = favoriteIndicator;
    this.notificationsButton = notificationsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixtureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent comes with attachToParent false, so the parent.addView branch below is never
    // reached on this path.
    FixtureViewBinding binding = inflate(inflater, null, false);
    // Without a parent the layout's own size is dropped: the row spans the width of the view it is added to.
    binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return binding;
  }

  @NonNull
  public static FixtureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout params. Attaching,
    // when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fixture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixtureViewBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code after it.
    // Only a complete set of eleven views reaches the return inside the block.
    missingId: {
      id = R.id.fixture_comp_logo;
      // findChildViewById searches only below rootView, and its result type comes from the
      // assignment. A child with this ID but another View type throws a ClassCastException rather
      // than the missing-view error.
      ImageView compLogo = ViewBindings.findChildViewById(rootView, id);
      if (compLogo == null) {
        break missingId;
      }

      id = R.id.fixture_home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.fixture_away_logo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.fixture_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // For example, if fixture_score_container is absent, the three logos and the time have
      // already been found. id is left at this ID, and the remaining six lookups never run.
      id = R.id.fixture_score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.fixture_home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.fixture_away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.fixture_venue_or_status;
      TextView venueOrStatus = ViewBindings.findChildViewById(rootView, id);
      if (venueOrStatus == null) {
        break missingId;
      }

      id = R.id.fixture_broadcasters;
      LinearLayout broadcasters = ViewBindings.findChildViewById(rootView, id);
      if (broadcasters == null) {
        break missingId;
      }

      id = R.id.fixture_favorite_indicator;
      View favoriteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIndicator == null) {
        break missingId;
      }

      id = R.id.fixture_notifications_button;
      ImageView notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Arguments follow the constructor's
      // parameter order, so any new view must be added in both places.
      return new FixtureViewBinding((ConstraintLayout) rootView, compLogo, homeLogo, awayLogo, time, scoreContainer, homeScore, awayScore, venueOrStatus, broadcasters, favoriteIndicator, notificationsButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is built. The exception goes straight to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
