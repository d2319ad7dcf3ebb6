// Stand-in for Kaltura's player SDK (not served): the player view. It keeps the configuration it is
// given and a play/pause state, and tells the state listener of each change; it renders nothing.
// Its playhead is the time spent playing (it has no media, so no duration: 0).
package com.kaltura.playersdk;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kaltura.playersdk.casting.KCastProvider;
import com.kaltura.playersdk.events.KPEventListener;
import com.kaltura.playersdk.events.KPStateChangedEventListener;
import com.kaltura.playersdk.events.KPlayerState;
import com.kaltura.playersdk.interfaces.KMediaControl;

public class PlayerViewController extends FrameLayout {
    private Activity activity;
    private KPPlayerConfig config;
    private KCastProvider castProvider;
    private KPStateChangedEventListener stateListener;
    private KPlayerState state = KPlayerState.UNKNOWN;
    private final java.util.List<KPEventListener> eventListeners = new java.util.ArrayList<>();
    private long playedMillis;
    private long playingSince = -1;

    private final KMediaControl mediaControl = new KMediaControl() {
        @Override
        public void start() {
            if (config != null) {
                setState(KPlayerState.PLAYING);
            }
        }

        @Override
        public void pause() {
            if (state == KPlayerState.PLAYING) {
                setState(KPlayerState.PAUSED);
            }
        }
    };

    public PlayerViewController(Context context) {
        super(context);
    }

    public PlayerViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadPlayerIntoActivity(Activity activity) {
        this.activity = activity;
    }

    /** Loads the entry of the configuration; with auto play set it starts playing at once. */
    public void initWithConfiguration(KPPlayerConfig configuration) {
        this.config = configuration;
        setState(KPlayerState.LOADED);
        if (configuration.isAutoPlay()) {
            mediaControl.start();
        }
    }

    public KPPlayerConfig getConfig() {
        return config;
    }

    public void setCastProvider(KCastProvider castProvider) {
        this.castProvider = castProvider;
    }

    public KCastProvider getCastProvider() {
        return castProvider;
    }

    public KMediaControl getMediaControl() {
        return mediaControl;
    }

    public KPlayerState getState() {
        return state;
    }

    public void setOnKPStateChangedEventListener(KPStateChangedEventListener listener) {
        this.stateListener = listener;
    }

    /** Stops playback and lets go of the configuration and the activity. */
    public void removePlayer() {
        if (config != null) {
            setState(KPlayerState.ENDED);
        }
        config = null;
        activity = null;
    }

    public void addEventListener(KPEventListener listener) {
        eventListeners.add(listener);
    }

    /** Seconds played so far. */
    public double getCurrentPlaybackTime() {
        long now = SystemClock.elapsedRealtime();
        return (playedMillis + (playingSince >= 0 ? now - playingSince : 0)) / 1000.0;
    }

    /** The media's length in seconds: 0, as this stand-in loads no media. */
    public double getDurationSec() {
        return 0.0;
    }

    private void setState(KPlayerState newState) {
        long now = SystemClock.elapsedRealtime();
        if (playingSince >= 0) {
            playedMillis += now - playingSince;
            playingSince = -1;
        }
        if (newState == KPlayerState.PLAYING) {
            playingSince = now;
        }
        state = newState;
        if (stateListener != null) {
            stateListener.onKPlayerStateChanged(this, newState);
        }
        for (KPEventListener listener : new java.util.ArrayList<>(eventListeners)) {
            listener.onKPlayerStateChanged(this, newState);
        }
    }
}
