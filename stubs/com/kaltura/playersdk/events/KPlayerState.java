// Stand-in for Kaltura's player SDK (not served): the player's states.
package com.kaltura.playersdk.events;

public enum KPlayerState { UNKNOWN, LOADED, READY, PLAYING, PAUSED, ENDED, PLAYBACK_COMPLETED }
