// Stand-in for Kaltura's player SDK (not served): play/pause control of a player.
package com.kaltura.playersdk.interfaces;

public interface KMediaControl {
    void start();

    void pause();
}
