/*
 * Inflates lineup_player and binds seven required children of one player row. bind looks them up
 * in a fixed order inside a labelled block; a missing one breaks out with id still set to it, and
 * the code after the block throws with that ID's resource name. The two inflate overloads differ
 * only in how they handle the parent, and both end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysanix.rugby.premiership.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Binds lineup_player: one player row of a line-up (number, photo, name, position, substitution, divider). */
public final class LineupPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView lineupPlayerNumber;
  /**
   * Typed as ShapeableImageView, so the avatar in the layout must be that class or a subclass. A
   * plain ImageView with this ID fails the cast.
   */
  @NonNull
  public final ShapeableImageView lineupPlayerAvatar;
  @NonNull
  public final TextView lineupPlayerName;
  @NonNull
  public final TextView lineupPlayerPosition;
  @NonNull
  public final ImageView lineupPlayerSubstitutionIcon;
  @NonNull
  public final TextView lineupPlayerSubstitutionTime;
  /**
   * Held as a plain View, so only View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View lineupPlayerDivider;

  private LineupPlayerBinding(LinearLayout rootView, TextView lineupPlayerNumber, ShapeableImageView lineupPlayerAvatar, TextView lineupPlayerName, TextView lineupPlayerPosition, ImageView lineupPlayerSubstitutionIcon, TextView lineupPlayerSubstitutionTime, View lineupPlayerDivider) {
    this.rootView = rootView;
    this.lineupPlayerNumber = lineupPlayerNumber;
    this.lineupPlayerAvatar = lineupPlayerAvatar;
    this.lineupPlayerName = lineupPlayerName;
    this.lineupPlayerPosition = lineupPlayerPosition;
    this.lineupPlayerSubstitutionIcon = lineupPlayerSubstitutionIcon;
    this.lineupPlayerSubstitutionTime = lineupPlayerSubstitutionTime;
    this.lineupPlayerDivider = lineupPlayerDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView does the attaching
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.lineup_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPlayerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the error path always names the view that was just
    // tried.
    int id = 0;
    missingId: {
      id = R.id.lineup_player_number;
      TextView lineupPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineupPlayerNumber == null) {
        break missingId;
      }

      id = R.id.lineup_player_avatar;
      ShapeableImageView lineupPlayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lineupPlayerAvatar == null) {
        break missingId;
      }

      id = R.id.lineup_player_name;
      TextView lineupPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (lineupPlayerName == null) {
        break missingId;
      }

      id = R.id.lineup_player_position;
      TextView lineupPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (lineupPlayerPosition == null) {
        break missingId;
      }

      // The substitution icon and time are required like the rest, so bind fails if either ID is
      // absent from the layout.
      id = R.id.lineup_player_substitution_icon;
      ImageView lineupPlayerSubstitutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineupPlayerSubstitutionIcon == null) {
        break missingId;
      }

      id = R.id.lineup_player_substitution_time;
      TextView lineupPlayerSubstitutionTime = ViewBindings.findChildViewById(rootView, id);
      if (lineupPlayerSubstitutionTime == null) {
        break missingId;
      }

      id = R.id.lineup_player_divider;
      View lineupPlayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineupPlayerDivider == null) {
        break missingId;
      }

      // The root of lineup_player must be a LinearLayout for this cast.
      return new LineupPlayerBinding((LinearLayout) rootView, lineupPlayerNumber, lineupPlayerAvatar, lineupPlayerName, lineupPlayerPosition, lineupPlayerSubstitutionIcon, lineupPlayerSubstitutionTime, lineupPlayerDivider);
    }
    // Reached only after a break. getResourceName turns the failed numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
