/*
 * Wraps an inflated stream_player tree with handles on the player view and the cast route button.
 * inflate creates the layout and passes its root to bind, which finds both views or throws.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.R;
import com.kaltura.playersdk.PlayerViewController;

/**
 * Binding of the stream player screen (layout stream_player): the player view and the cast button.
 */
public final class StreamPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerViewController playerView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  private StreamPlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerViewController playerView,
      @NonNull MediaRouteButton mediaRouteButton) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.mediaRouteButton = mediaRouteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root the layout's own top view. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.stream_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamPlayerBinding bind(@NonNull View rootView) {
    // View.findViewById also checks the root itself, not just its descendants, so the root could
    // satisfy this lookup.
    PlayerViewController playerView = rootView.findViewById(R.id.playerView);
    if (playerView == null) {
      // The message carries the plain id name, without the package prefix that a resource-name
      // lookup would add.
      throw new NullPointerException("Missing required view with ID: playerView");
    }
    // Checked only after the player view is found, so with both missing only playerView is
    // reported.
    MediaRouteButton mediaRouteButton = rootView.findViewById(R.id.mediaRouteButton);
    if (mediaRouteButton == null) {
      throw new NullPointerException("Missing required view with ID: mediaRouteButton");
    }
    return new StreamPlayerBinding((FrameLayout) rootView, playerView, mediaRouteButton);
  }
}
