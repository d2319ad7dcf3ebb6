/*
 * Holds the nine child views of an overview_key_event row under a LinearLayout root: minute,
 * player and corresponding-event texts for the home side, a top line, an icon and a bottom line,
 * and the same three texts for the away side. inflate creates the layout and passes its root to
 * bind, and bind can also wrap a root inflated elsewhere. bind fetches the children in a fixed
 * order and stops at the first missing one, so a holder only exists with every field set.
 */
package binding;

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
import resources.R;

/**
 * Binds overview_key_event: a key event row of the match-centre overview timeline.
 */
public final class OverviewKeyEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyEventHomeMinute;

  @NonNull
  public final TextView keyEventHomePlayer;

  @NonNull
  public final TextView keyEventHomeCorrespondingEvent;

  /**
   * keyEventLineTop and keyEventLineBottom are bound as plain View, so callers reach only View
   * methods on them without a cast.
   */
  @NonNull
  public final View keyEventLineTop;

  @NonNull
  public final ImageView keyEventIcon;

  @NonNull
  public final View keyEventLineBottom;

  @NonNull
  public final TextView keyEventAwayMinute;

  @NonNull
  public final TextView keyEventAwayPlayer;

  @NonNull
  public final TextView keyEventAwayCorrespondingEvent;

  private OverviewKeyEventBinding(@NonNull LinearLayout rootView, @NonNull TextView keyEventHomeMinute, @NonNull TextView keyEventHomePlayer, @NonNull TextView keyEventHomeCorrespondingEvent, @NonNull View keyEventLineTop, @NonNull ImageView keyEventIcon, @NonNull View keyEventLineBottom, @NonNull TextView keyEventAwayMinute, @NonNull TextView keyEventAwayPlayer, @NonNull TextView keyEventAwayCorrespondingEvent) {
    this.rootView = rootView;
    this.keyEventHomeMinute = keyEventHomeMinute;
    this.keyEventHomePlayer = keyEventHomePlayer;
    this.keyEventHomeCorrespondingEvent = keyEventHomeCorrespondingEvent;
    this.keyEventLineTop = keyEventLineTop;
    this.keyEventIcon = keyEventIcon;
    this.keyEventLineBottom = keyEventLineBottom;
    this.keyEventAwayMinute = keyEventAwayMinute;
    this.keyEventAwayPlayer = keyEventAwayPlayer;
    this.keyEventAwayCorrespondingEvent = keyEventAwayCorrespondingEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewKeyEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the returned
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewKeyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overview_key_event, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewKeyEventBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so once a break leaves the block it still holds the
      // id that failed. The throw after the block depends on this.
      id = R.id.key_event_home_minute;
      TextView keyEventHomeMinute = ViewBindings.findChildViewById(rootView, id);
      if (keyEventHomeMinute == null) {
        break missingId;
      }

      id = R.id.key_event_home_player;
      TextView keyEventHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (keyEventHomePlayer == null) {
        break missingId;
      }

      id = R.id.key_event_home_corresponding_event;
      TextView keyEventHomeCorrespondingEvent = ViewBindings.findChildViewById(rootView, id);
      if (keyEventHomeCorrespondingEvent == null) {
        break missingId;
      }

      id = R.id.key_event_line_top;
      View keyEventLineTop = ViewBindings.findChildViewById(rootView, id);
      if (keyEventLineTop == null) {
        break missingId;
      }

      id = R.id.key_event_icon;
      // The icon is typed as ImageView, so a view of another class under this id throws
      // ClassCastException at this assignment instead of returning null.
      ImageView keyEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyEventIcon == null) {
        break missingId;
      }

      id = R.id.key_event_line_bottom;
      View keyEventLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (keyEventLineBottom == null) {
        break missingId;
      }

      id = R.id.key_event_away_minute;
      TextView keyEventAwayMinute = ViewBindings.findChildViewById(rootView, id);
      if (keyEventAwayMinute == null) {
        break missingId;
      }

      id = R.id.key_event_away_player;
      TextView keyEventAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (keyEventAwayPlayer == null) {
        break missingId;
      }

      id = R.id.key_event_away_corresponding_event;
      TextView keyEventAwayCorrespondingEvent = ViewBindings.findChildViewById(rootView, id);
      if (keyEventAwayCorrespondingEvent == null) {
        break missingId;
      }

      return new OverviewKeyEventBinding((LinearLayout) rootView, keyEventHomeMinute, keyEventHomePlayer, keyEventHomeCorrespondingEvent, keyEventLineTop, keyEventIcon, keyEventLineBottom, keyEventAwayMinute, keyEventAwayPlayer, keyEventAwayCorrespondingEvent);
    }
    // Resolving the name turns the numeric id into readable text for the message. A missing away
    // minute, for example, gives "Missing required view with ID: " followed by the package and
    // id/key_event_away_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
