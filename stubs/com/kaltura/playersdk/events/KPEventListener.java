// Stand-in for Kaltura's player SDK (not served): told of the player's errors, full-screen changes,
// state changes and playhead moves.
package com.kaltura.playersdk.events;

import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.types.KPError;

public interface KPEventListener {
    void onKPlayerStateChanged(PlayerViewController playerViewController, KPlayerState state);

    void onKPlayerError(PlayerViewController playerViewController, KPError error);

    void onKPlayerPlayheadUpdate(PlayerViewController playerViewController, float currentTime);

    void onKPlayerFullScreenToggeled(PlayerViewController playerViewController, boolean isFullscreen);
}
