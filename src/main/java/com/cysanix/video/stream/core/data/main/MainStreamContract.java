/*
 * Declares the contract between the main stream screen and its presenter: the presenter checks
 * live coverage, handles play requests for on-demand video, live audio and live video, tracks
 * whether audio is playing, and reacts to location permission results, while the view supplies the
 * country code and audio state as Single values and receives success or error callbacks. The
 * constants for the preference key and request codes appear both on the interface and in the
 * nested Companion with the same values, so both must change together. The nested exception types
 * mark the distinct failure cases passed to the error callbacks.
 */
package com.cysanix.video.stream.core.data.main;

import com.cysanix.video.stream.StreamVideoInteractor;
import com.cysanix.video.stream.core.models.StreamVideo;

import io.reactivex.Single;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface MainStreamContract {
    String IZ_PREF = "stream_iz";
    int LOCATION_PERMISSION_REQUEST = 1001;
    int LOCATION_REQUEST = 6783;
    Companion Companion = new Companion();

    /**
     * Extends the play callback, so the same view object can be handed to the video interactor to
     * receive login and play results.
     */
    interface View extends StreamVideoInteractor.StreamVideoOnPlayCallback {
        void onCheckLiveCoverageSuccess(final boolean audioAvailable, final boolean videoAvailable);

        void onCheckLiveCoverageError(final Throwable throwable);

        Single<String> getCountryCode();

        void onRequestingLogin();

        void onLoginSuccess();

        @Override
        void onLoginError(final Throwable throwable);

        /**
         * The drmVideo flag tells the view whether the wideVineUrl is needed for playback.
         */
        @Override
        void onPlayVideoSuccess(final String videoId, final String streamUrl, final boolean drmVideo, final String audioId, final String wideVineUrl);

        void onPlayLiveAudioSuccess(final String audioId, final String streamUrl);

        void onPlayLiveVideoSuccess(final String videoId, final String streamUrl, final String wideVineUrl);

        /**
         * The listener takes a Boolean and returns Unit, matching a Kotlin (Boolean) -> Unit
         * lambda.
         */
        Function1<Boolean, Unit> getOnAudioClickListener();

        void setOnAudioClickListener(Function1<? super Boolean, Unit> listener);

        void stopAudio();

        void promptForLocation();

        Single<Boolean> isAudioPlaying();

        void onCheckAudioStatusError(final Throwable throwable);

        void onCheckAudioStatusSuccess(final boolean audioPlaying);
    }

    interface Presenter {
        void checkLiveCoverage();

        boolean isPlaying();

        void setPlaying(final boolean isPlaying);

        void pause();

        void onPlayVideo(final StreamVideo streamVideo);

        void onPlayLiveAudio();

        void onPlayLiveVideo();

        /**
         * Parameters follow the shape of Android's permission-result callback, so the arguments
         * can be forwarded unchanged.
         */
        void handleLocationPermissionResult(final int requestCode, final String[] permissions, final int[] grantResults);

        void checkAudioStatus();
    }

    final class Companion {
        public static final int LOCATION_PERMISSION_REQUEST = 1001;
        public static final String IZ_PREF = "stream_iz";
        public static final int LOCATION_REQUEST = 6783;

        private Companion() {
        }
    }

    /**
     * These types extend Throwable directly, not Exception, so a catch of Exception does not catch
     * them; none carries a message or cause, and only the type identifies the case.
     */
    final class StreamNoEntitlementException extends Throwable {
        public StreamNoEntitlementException() {
        }
    }

    final class StreamInvalidSubscriptionException extends Throwable {
        public StreamInvalidSubscriptionException() {
        }
    }

    final class LoginCredentialsException extends Throwable {
        public LoginCredentialsException() {
        }
    }

    final class LocationPermissionRequiredException extends Throwable {
        public LocationPermissionRequiredException() {
        }
    }

    final class LocationErrorIgnoreException extends Throwable {
        public LocationErrorIgnoreException() {
        }
    }

    final class LocationErrorException extends Throwable {
        public LocationErrorException() {
        }
    }
}
