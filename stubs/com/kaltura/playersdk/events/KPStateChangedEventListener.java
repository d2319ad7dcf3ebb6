// Stand-in for Kaltura's player SDK (not served): told of each player state change.
package com.kaltura.playersdk.events;

import com.kaltura.playersdk.PlayerViewController;

public interface KPStateChangedEventListener {
    void onKPlayerStateChanged(PlayerViewController playerViewController, KPlayerState state);
}
