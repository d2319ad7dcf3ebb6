/*
 * Inflates lineup_pitch and resolves fifteen required LineupPitchPlayerView children into player1
 * to player15. Each field number matches the suffix of its ID. Both inflate overloads go through
 * bind, which checks the IDs in ascending order inside one labelled block and returns only when
 * all fifteen are found. On the first missing ID it leaves the block and throws with that ID's
 * resource name, so a binding that is returned holds no null player.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysanix.rugby.premiership.R;
import com.cysanix.rugby.premiership.views.LineupPitchPlayerView;

/** Binds lineup_pitch: a team's fifteen starters, one marker per shirt number. */
public final class LineupPitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * player1 comes from lineup_pitch_player_1, and so on in step up to player15 from
   * lineup_pitch_player_15.
   */
  @NonNull
  public final LineupPitchPlayerView player1;
  @NonNull
  public final LineupPitchPlayerView player2;
  @NonNull
  public final LineupPitchPlayerView player3;
  @NonNull
  public final LineupPitchPlayerView player4;
  @NonNull
  public final LineupPitchPlayerView player5;
  @NonNull
  public final LineupPitchPlayerView player6;
  @NonNull
  public final LineupPitchPlayerView player7;
  @NonNull
  public final LineupPitchPlayerView player8;
  @NonNull
  public final LineupPitchPlayerView player9;
  @NonNull
  public final LineupPitchPlayerView player10;
  @NonNull
  public final LineupPitchPlayerView player11;
  @NonNull
  public final LineupPitchPlayerView player12;
  @NonNull
  public final LineupPitchPlayerView player13;
  @NonNull
  public final LineupPitchPlayerView player14;
  @NonNull
  public final LineupPitchPlayerView player15;

  private LineupPitchBinding(LinearLayout rootView, LineupPitchPlayerView player1, LineupPitchPlayerView player2, LineupPitchPlayerView player3, LineupPitchPlayerView player4, LineupPitchPlayerView player5, LineupPitchPlayerView player6, LineupPitchPlayerView player7, LineupPitchPlayerView player8, LineupPitchPlayerView player9, LineupPitchPlayerView player10, LineupPitchPlayerView player11, LineupPitchPlayerView player12, LineupPitchPlayerView player13, LineupPitchPlayerView player14, LineupPitchPlayerView player15) {
    this.rootView = rootView;
    this.player1 = player1;
    this.player2 = player2;
    this.player3 = player3;
    this.player4 = player4;
    this.player5 = player5;
    this.player6 = player6;
    this.player7 = player7;
    this.player8 = player8;
    this.player9 = player9;
    this.player10 = player10;
    this.player11 = player11;
    this.player12 = player12;
    this.player13 = player13;
    this.player14 = player14;
    this.player15 = player15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent comes with attachToParent false, so no attach is attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lineup_pitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPitchBinding bind(@NonNull View rootView) {
    // Zero is only a starting value. The first lookup replaces it before any break can happen.
    int id = 0;
    // Each break skips the return and lands on the error code after the block. For example, if
    // lineup_pitch_player_7 is missing, players 1 to 6 are found, id is left at the player 7 ID,
    // and players 8 to 15 are never looked up.
    missingId: {
      id = R.id.lineup_pitch_player_1;
      // The type comes from the assignment, so a child with this ID that is not a
      // LineupPitchPlayerView throws a ClassCastException instead of breaking out.
      LineupPitchPlayerView player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_2;
      LineupPitchPlayerView player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_3;
      LineupPitchPlayerView player3 = ViewBindings.findChildViewById(rootView, id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_4;
      LineupPitchPlayerView player4 = ViewBindings.findChildViewById(rootView, id);
      if (player4 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_5;
      LineupPitchPlayerView player5 = ViewBindings.findChildViewById(rootView, id);
      if (player5 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_6;
      LineupPitchPlayerView player6 = ViewBindings.findChildViewById(rootView, id);
      if (player6 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_7;
      LineupPitchPlayerView player7 = ViewBindings.findChildViewById(rootView, id);
      if (player7 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_8;
      LineupPitchPlayerView player8 = ViewBindings.findChildViewById(rootView, id);
      if (player8 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_9;
      LineupPitchPlayerView player9 = ViewBindings.findChildViewById(rootView, id);
      if (player9 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_10;
      LineupPitchPlayerView player10 = ViewBindings.findChildViewById(rootView, id);
      if (player10 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_11;
      LineupPitchPlayerView player11 = ViewBindings.findChildViewById(rootView, id);
      if (player11 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_12;
      LineupPitchPlayerView player12 = ViewBindings.findChildViewById(rootView, id);
      if (player12 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_13;
      LineupPitchPlayerView player13 = ViewBindings.findChildViewById(rootView, id);
      if (player13 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_14;
      LineupPitchPlayerView player14 = ViewBindings.findChildViewById(rootView, id);
      if (player14 == null) {
        break missingId;
      }

      id = R.id.lineup_pitch_player_15;
      LineupPitchPlayerView player15 = ViewBindings.findChildViewById(rootView, id);
      if (player15 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The players are passed in the same 1 to 15 order as the
      // constructor's parameters, so reordering either side would swap markers.
      return new LineupPitchBinding((LinearLayout) rootView, player1, player2, player3, player4, player5, player6, player7, player8, player9, player10, player11, player12, player13, player14, player15);
    }
    // id still holds the ID that failed, and getResourceName turns it into the name shown after
    // "Missing required view with ID:".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
