/*
 * Wraps one inflated table_team row with typed handles on its nine required child views. inflate
 * creates the row and passes its root to bind, which looks the views up one by one and builds the
 * binding only when all are found. A missing view ends the lookups at once and the exception names
 * its id, so later views are never searched.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds table_team: one table row with position, crest, name, the match counts and points over a background view.
 */
public final class TableTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView teamCrest;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView won;

  @NonNull
  public final TextView drawn;

  @NonNull
  public final TextView lost;

  @NonNull
  public final TextView points;

  private TableTeamBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull TextView position, @NonNull ImageView teamCrest, @NonNull TextView teamName, @NonNull TextView played, @NonNull TextView won, @NonNull TextView drawn, @NonNull TextView lost, @NonNull TextView points) {
    this.rootView = rootView;
    this.background = background;
    this.position = position;
    this.teamCrest = teamCrest;
    this.teamName = teamName;
    this.played = played;
    this.won = won;
    this.drawn = drawn;
    this.lost = lost;
    this.points = points;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so the returned view is the row's own root. parent, when
    // given, only shapes its layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.table_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the view that was not
    // found. With several missing, only the earliest in order is reported.
    missingId: {
      id = R.id.table_team_background;
      // background is typed as plain View, so any widget with this id matches. The other views
      // must be of their declared type, or the assignment's cast throws ClassCastException.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.table_team_position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.table_team_crest;
      ImageView teamCrest = ViewBindings.findChildViewById(rootView, id);
      if (teamCrest == null) {
        break missingId;
      }

      id = R.id.table_team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.table_team_played;
      TextView played = ViewBindings.findChildViewById(rootView, id);
      if (played == null) {
        break missingId;
      }

      id = R.id.table_team_won;
      TextView won = ViewBindings.findChildViewById(rootView, id);
      if (won == null) {
        break missingId;
      }

      id = R.id.table_team_drawn;
      TextView drawn = ViewBindings.findChildViewById(rootView, id);
      if (drawn == null) {
        break missingId;
      }

      id = R.id.table_team_lost;
      TextView lost = ViewBindings.findChildViewById(rootView, id);
      if (lost == null) {
        break missingId;
      }

      id = R.id.table_team_points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new TableTeamBinding((ConstraintLayout) rootView, background, position, teamCrest, teamName, played, won, drawn, lost, points);
    }
    // getResourceName turns the id into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
