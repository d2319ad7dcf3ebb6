/*
 * Binds the match_centre_stats page: a scrolling root holding twenty-one statistic views, two
 * percentage views and nineteen value views, each kept in its own final field. Both inflate
 * overloads hand the inflated root to bind, which looks the views up in field order inside one
 * labelled block. The first lookup that finds nothing breaks to a shared throw naming that id;
 * only when all twenty-one are found does bind call the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysanix.rugby.premiership.R;
import com.cysanix.rugby.premiership.views.StatPercentageView;
import com.cysanix.rugby.premiership.views.StatValueView;

/** Binds match_centre_stats: the match centre's stats page, one row per statistic. */
public final class MatchStatsBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's outer view must be one.
   */
  @NonNull
  private final NestedScrollView rootView;
  /**
   * Possession and territory use StatPercentageView; the remaining nineteen rows use
   * StatValueView.
   */
  @NonNull
  public final StatPercentageView statPossession;
  @NonNull
  public final StatPercentageView statTerritory;
  @NonNull
  public final StatValueView statMetres;
  @NonNull
  public final StatValueView statCarries;
  @NonNull
  public final StatValueView statPasses;
  @NonNull
  public final StatValueView statTackles;
  @NonNull
  public final StatValueView statMissedTackles;
  @NonNull
  public final StatValueView statKicksFromHand;
  @NonNull
  public final StatValueView statCleanBreaks;
  @NonNull
  public final StatValueView statTurnovers;
  @NonNull
  public final StatValueView statPenaltiesConceded;
  @NonNull
  public final StatValueView statLineouts;
  @NonNull
  public final StatValueView statTries;
  @NonNull
  public final StatValueView statConversions;
  @NonNull
  public final StatValueView statPenalties;
  @NonNull
  public final StatValueView statDropGoals;
  @NonNull
  public final StatValueView statMissedConversions;
  @NonNull
  public final StatValueView statMissedPenalties;
  @NonNull
  public final StatValueView statMissedDropGoals;
  @NonNull
  public final StatValueView statYellows;
  @NonNull
  public final StatValueView statReds;

  /**
   * Parameters arrive in the same order as the lookups in bind; each is stored unchanged in the
   * field of the same name.
   */
  private MatchStatsBinding(NestedScrollView rootView, StatPercentageView statPossession, StatPercentageView statTerritory, StatValueView statMetres, StatValueView statCarries, StatValueView statPasses, StatValueView statTackles, StatValueView statMissedTackles, StatValueView statKicksFromHand, StatValueView statCleanBreaks, StatValueView statTurnovers, StatValueView statPenaltiesConceded, StatValueView statLineouts, StatValueView statTries, StatValueView statConversions, StatValueView statPenalties, StatValueView statDropGoals, StatValueView statMissedConversions, StatValueView statMissedPenalties, StatValueView statMissedDropGoals, StatValueView statYellows, StatValueView statReds) {
    this.rootView = rootView;
    this.statPossession = statPossession;
    this.statTerritory = statTerritory;
    this.statMetres = statMetres;
    this.statCarries = statCarries;
    this.statPasses = statPasses;
    this.statTackles = statTackles;
    this.statMissedTackles = statMissedTackles;
    this.statKicksFromHand = statKicksFromHand;
    this.statCleanBreaks = statCleanBreaks;
    this.statTurnovers = statTurnovers;
    this.statPenaltiesConceded = statPenaltiesConceded;
    this.statLineouts = statLineouts;
    this.statTries = statTries;
    this.statConversions = statConversions;
    this.statPenalties = statPenalties;
    this.statDropGoals = statDropGoals;
    this.statMissedConversions = statMissedConversions;
    this.statMissedPenalties = statMissedPenalties;
    this.statMissedDropGoals = statMissedDropGoals;
    this.statYellows = statYellows;
    this.statReds = statReds;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the page root itself, which bind needs for
    // its cast; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.match_centre_stats, parent, false);
    if (attachToParent) {
      // The explicit add happens only on request and needs a non-null parent when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatsBinding bind(@NonNull View rootView) {
    // id starts at 0 only so it is definitely assigned; every break happens after a real id has
    // been stored.
    int id = 0;
    missingId: {
      // findChildViewById is generic, so the variable's type sets the cast: a view of another
      // class under this id throws ClassCastException here instead of breaking out.
      id = R.id.stat_possession;
      StatPercentageView statPossession = ViewBindings.findChildViewById(rootView, id);
      if (statPossession == null) {
        break missingId;
      }

      id = R.id.stat_territory;
      StatPercentageView statTerritory = ViewBindings.findChildViewById(rootView, id);
      if (statTerritory == null) {
        break missingId;
      }

      // From here on every row is a StatValueView; the same generic cast applies, so changing a
      // row's view class in the layout must be matched in this type.
      id = R.id.stat_metres;
      StatValueView statMetres = ViewBindings.findChildViewById(rootView, id);
      if (statMetres == null) {
        break missingId;
      }

      id = R.id.stat_carries;
      StatValueView statCarries = ViewBindings.findChildViewById(rootView, id);
      if (statCarries == null) {
        break missingId;
      }

      id = R.id.stat_passes;
      StatValueView statPasses = ViewBindings.findChildViewById(rootView, id);
      if (statPasses == null) {
        break missingId;
      }

      id = R.id.stat_tackles;
      StatValueView statTackles = ViewBindings.findChildViewById(rootView, id);
      if (statTackles == null) {
        break missingId;
      }

      // Lookups run in field order, so if both stat_missed_tackles and stat_reds were absent the
      // error would name stat_missed_tackles and never check the later ones.
      id = R.id.stat_missed_tackles;
      StatValueView statMissedTackles = ViewBindings.findChildViewById(rootView, id);
      if (statMissedTackles == null) {
        break missingId;
      }

      id = R.id.stat_kicks_from_hand;
      StatValueView statKicksFromHand = ViewBindings.findChildViewById(rootView, id);
      if (statKicksFromHand == null) {
        break missingId;
      }

      id = R.id.stat_clean_breaks;
      StatValueView statCleanBreaks = ViewBindings.findChildViewById(rootView, id);
      if (statCleanBreaks == null) {
        break missingId;
      }

      id = R.id.stat_turnovers;
      StatValueView statTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (statTurnovers == null) {
        break missingId;
      }

      id = R.id.stat_penalties_conceded;
      StatValueView statPenaltiesConceded = ViewBindings.findChildViewById(rootView, id);
      if (statPenaltiesConceded == null) {
        break missingId;
      }

      id = R.id.stat_lineouts;
      StatValueView statLineouts = ViewBindings.findChildViewById(rootView, id);
      if (statLineouts == null) {
        break missingId;
      }

      // stat_tries through stat_missed_drop_goals follow the same pattern; each overwrites id
      // before the call, so a miss reports exactly that row.
      id = R.id.stat_tries;
      StatValueView statTries = ViewBindings.findChildViewById(rootView, id);
      if (statTries == null) {
        break missingId;
      }

      id = R.id.stat_conversions;
      StatValueView statConversions = ViewBindings.findChildViewById(rootView, id);
      if (statConversions == null) {
        break missingId;
      }

      id = R.id.stat_penalties;
      StatValueView statPenalties = ViewBindings.findChildViewById(rootView, id);
      if (statPenalties == null) {
        break missingId;
      }

      id = R.id.stat_drop_goals;
      StatValueView statDropGoals = ViewBindings.findChildViewById(rootView, id);
      if (statDropGoals == null) {
        break missingId;
      }

      id = R.id.stat_missed_conversions;
      StatValueView statMissedConversions = ViewBindings.findChildViewById(rootView, id);
      if (statMissedConversions == null) {
        break missingId;
      }

      id = R.id.stat_missed_penalties;
      StatValueView statMissedPenalties = ViewBindings.findChildViewById(rootView, id);
      if (statMissedPenalties == null) {
        break missingId;
      }

      id = R.id.stat_missed_drop_goals;
      StatValueView statMissedDropGoals = ViewBindings.findChildViewById(rootView, id);
      if (statMissedDropGoals == null) {
        break missingId;
      }

      // The card rows come last, so a layout lacking only those two rows still fails, naming
      // stat_yellows first.
      id = R.id.stat_yellows;
      StatValueView statYellows = ViewBindings.findChildViewById(rootView, id);
      if (statYellows == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-one views exist.
      id = R.id.stat_reds;
      StatValueView statReds = ViewBindings.findChildViewById(rootView, id);
      if (statReds == null) {
        break missingId;
      }

      // The constructor call lists the found views in the order its parameters expect; the cast to
      // NestedScrollView fails if the layout's root is another type.
      return new MatchStatsBinding((NestedScrollView) rootView, statPossession, statTerritory, statMetres, statCarries, statPasses, statTackles, statMissedTackles, statKicksFromHand, statCleanBreaks, statTurnovers, statPenaltiesConceded, statLineouts, statTries, statConversions, statPenalties, statDropGoals, statMissedConversions, statMissedPenalties, statMissedDropGoals, statYellows, statReds);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
