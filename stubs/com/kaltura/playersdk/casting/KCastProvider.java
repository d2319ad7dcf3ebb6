// Stand-in for Kaltura's player SDK (not served): a cast device connection the player can play on.
package com.kaltura.playersdk.casting;

public interface KCastProvider {
    boolean isConnected();
}
