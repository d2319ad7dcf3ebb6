/*
 * Declares the contract between a live-audio playback view and its presenter, plus the constants
 * both sides share for the notification channel, the notification id and the intent extras. The
 * View methods cover session restart results, notification status, play and pause, and buffering,
 * ended and ready player states. The Presenter extends ExoPlayer's event listener, so it can be
 * registered on the player directly. The interface constants are repeated with identical values as
 * static fields of the nested Companion, so a change to one must be copied to the other.
 */
package com.cysanix.video.stream.core.data.data;

import android.telephony.PhoneStateListener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface StreamAudioContract {
    String CHANNEL_ID = "live_audio_service";
    String EXTRA_LIVE_AUDIO = "live_audio";
    String EXTRA_STREAM_ID = "audio_id";
    String EXTRA_STREAM_URL = "url";
    int NOTIFICATION_ID = 101;
    /**
     * The nested class has a private constructor, so this field holds its only instance.
     */
    Companion Companion = new Companion();

    interface View {

        void setNotificationStatus(int state);

        void onRequestRestart();

        /**
         * Receives the new session token once a restart requested through onRequestRestart
         * succeeds.
         */
        void onRestartSuccess(String sessionToken);
        void onRestartError(Throwable throwable);

        void onSessionError(Throwable throwable);

        void initialiseMediaPlayer(String token);

        void pause();
        void play();

        void onPlayerStateBuffering();
        void onPlayerStateEnded();
        void onPlayerStateReady();
    }

    interface Presenter extends ExoPlayer.EventListener {
        void init(String audioId, String streamUrl);
        void clear();

        void getSession();
        void scheduleRestart();

        PhoneStateListener getPhoneStateListener();

        @Override
        void onLoadingChanged(boolean isLoading);

        @Override
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        @Override
        void onPlayerError(ExoPlaybackException error);

        @Override
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPositionDiscontinuity();

        void onTimelineChanged(Timeline timeline, Object manifest);

        @Override
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
    }

    final class Companion {

        private Companion() {
        }

        public static final String EXTRA_STREAM_ID = "audio_id";
        public static final String EXTRA_STREAM_URL = "url";
        public static final String EXTRA_LIVE_AUDIO = "live_audio";
        public static final int NOTIFICATION_ID = 101;
        public static final String CHANNEL_ID = "live_audio_service";
    }
}
