/*
 * Fragment version of the live streaming view: it implements the same presenter contract, builds
 * its presenter lazily with itself as the view, and sends results to MainStreamViewExtension
 * helpers using its host activity or context. Lifecycle callbacks drive the presenter: it is asked
 * for coverage and audio checks on resume, paused on pause, and given permission results. Live
 * audio state is kept in two flags. isBound is set by the ServiceConnection callbacks and
 * bindRequested by onPlayLiveAudioSuccess, and stopAudio releases playback when either one is set.
 * Most callbacks call requireActivity or requireContext, so they throw IllegalStateException if
 * they run while the fragment is detached.
 */
package com.cysanix.video.stream.ui.main.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cysanix.tracker.core.TrackingBroadcaster;
import com.cysanix.video.stream.core.data.main.LiveStreamRepository;
import com.cysanix.video.stream.core.data.main.MainStreamContract;
import com.cysanix.video.stream.ui.main.presenter.MainStreamPresenter;
import com.tracking.provider.core.TrackerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public abstract class MainStreamFragment extends Fragment implements MainStreamContract.View {

    /**
     * Only serviceConnection and stopAudio write this flag. While it is false and no bind is
     * pending, stopAudio does nothing.
     */
    private boolean isBound;

    /**
     * Set once onPlayLiveAudioSuccess has requested the binding, and cleared when stopAudio
     * releases it.
     */
    private boolean bindRequested;

    /**
     * A single instance is given to the helper in onPlayLiveAudioSuccess, given again in
     * stopAudio, and returned by getServiceConnection.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override public void onServiceConnected(ComponentName className, IBinder iBinder) {
            // A null argument fails here with an exception naming it, before isBound is set.
            Intrinsics.checkParameterIsNotNull(className, "className");
            Intrinsics.checkParameterIsNotNull(iBinder, "iBinder");
            setBound(true);
        }

        @Override public void onServiceDisconnected(ComponentName name) {
            Intrinsics.checkParameterIsNotNull(name, "arg0");
            // Clearing the flag marks the service as not connected. The binding itself stays
            // and is still released by stopAudio.
            setBound(false);
        }
    };

    // Stops the live audio when it is playing, otherwise asks the presenter to start it.
    private Function1<? super Boolean, Unit> onAudioClickListener = new Function1<Boolean, Unit>() {
        @Override public Unit invoke(Boolean bool) {
            // Unboxing means a null Boolean throws NullPointerException here instead of choosing a
            // branch.
            invoke(bool.booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean isPlaying) {
            if (isPlaying) {
                // A true argument goes through stopAudio, which does nothing unless a connection
                // is up or a bind has been requested.
                stopAudio();
            } else {
                getLivePresenter().onPlayLiveAudio();
            }
        }
    };

    /**
     * One-element array holding the reflective reference to the livePresenter property, filled in
     * by the static block below.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl livePresenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainStreamFragment.class), "livePresenter",
                "getLivePresenter()Lcom/cysanix/video/stream/core/data/main/MainStreamContract$Presenter;");
        Reflection.property1(livePresenterProperty);
        $$delegatedProperties = new KProperty[] { livePresenterProperty };
    }

    /**
     * Kotlin's default lazy runs this once, on the first getValue. Nothing in this initializer
     * touches the context, so it can run before the fragment is attached. The presenter gets this
     * fragment as its view, a fresh repository, the IO and main-thread schedulers, and the
     * broadcaster from TrackerProvider.
     */
    private final Lazy livePresenterDelegate = kotlin.LazyKt.lazy(new Function0<MainStreamPresenter>() {
        @Override public final MainStreamPresenter invoke() {
            MainStreamFragment fragment = MainStreamFragment.this;
            LiveStreamRepository liveStreamRepository = new LiveStreamRepository();
            Scheduler io = Schedulers.io();

            Intrinsics.checkExpressionValueIsNotNull(io, "Schedulers.io()");
            Scheduler schedulerProvider = AndroidSchedulers.mainThread();
            Intrinsics.checkExpressionValueIsNotNull(schedulerProvider, "AndroidSchedulers.mainThread()");
            TrackerProvider tracker = TrackerProvider.INSTANCE;
            TrackingBroadcaster trackingBroadcaster = TrackerProvider.getBroadcaster();
            return new MainStreamPresenter(fragment, liveStreamRepository, io, schedulerProvider, trackingBroadcaster);
        }
    });

    public final MainStreamContract.Presenter getLivePresenter() {
        // The cast is needed because the Lazy field is untyped. Every call returns the same
        // presenter instance.
        return (MainStreamContract.Presenter) livePresenterDelegate.getValue();
    }

    public final boolean isBound() {
        return isBound;
    }

    public final void setBound(boolean bound) {
        isBound = bound;
    }

    /**
     * Returns the one connection instance this fragment uses with the helper, for callers outside
     * the class.
     */
    public final ServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, asking for coverage first and audio status second.
        getLivePresenter().checkLiveCoverage();
        getLivePresenter().checkAudioStatus();
    }

    @Override public void onPause() {
        super.onPause();
        // Runs on every pause, after the superclass has handled the lifecycle change.
        getLivePresenter().pause();
    }

    @Override public void onRequestingLogin() {
        MainStreamViewExtension.Companion companion = MainStreamViewExtension.Companion;
        // requireContext throws IllegalStateException when the fragment is not attached. This
        // helper gets a plain Context, while most other callbacks here pass the FragmentActivity.
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        companion.onRequestingLogin(requireContext);
    }

    @Override public void onLoginError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        MainStreamViewExtension.Companion companion = MainStreamViewExtension.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        companion.onLoginError(requireActivity, throwable);
    }

    @Override public void onLoginSuccess() {
        MainStreamViewExtension.Companion.onLoginSuccess();
    }

    /**
     * Asks only for coarse location, with request code 6783. That code comes back in
     * onRequestPermissionsResult and is handed to the presenter unchanged.
     */
    @Override public void promptForLocation() {
        // Asked through the fragment, so the answer reaches this fragment's onRequestPermissionsResult.
        requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 6783);
    }

    @Override public Single<Boolean> isAudioPlaying() {
        MainStreamViewExtension.Companion companion = MainStreamViewExtension.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        // The Single comes from the helper, built against the host activity. Calling this while
        // detached throws before any Single exists.
        return companion.isAudioPlaying(requireActivity);
    }

    @Override public Single<String> getCountryCode() {
        MainStreamViewExtension.Companion companion = MainStreamViewExtension.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        return companion.getCountryCode(requireActivity);
    }

    /**
     * Subclasses decide how the two coverage flags change the screen. Nothing in this class calls
     * it.
     */
    @Override public abstract void onCheckLiveCoverageSuccess(boolean coverageFlag, boolean otherCoverageFlag);

    @Override public void onCheckLiveCoverageError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        MainStreamViewExtension.Companion companion = MainStreamViewExtension.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        companion.onCheckLiveCoverageError(requireActivity, throwable);
    }

    @Override public void onPlayVideoSuccess(String streamUrl, String streamId, boolean flag, String extra, String secondExtra) {
        Intrinsics.checkParameterIsNotNull(streamUrl, "streamUrl");
        Intrinsics.checkParameterIsNotNull(streamId, "streamId");
        MainStreamViewExtension.Companion companion = MainStreamViewExtension.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        companion.onPlayVideoSuccess(requireActivity, streamUrl, streamId, flag, extra, secondExtra);
    }

    @Override public void onPlayLiveVideoSuccess(String streamUrl, String streamId, String wideVineURL) {
        Intrinsics.checkParameterIsNotNull(streamUrl, "streamUrl");
        Intrinsics.checkParameterIsNotNull(streamId, "streamId");
        Intrinsics.checkParameterIsNotNull(wideVineURL, "wideVineURL");
        MainStreamViewExtension.Companion companion = MainStreamViewExtension.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        companion.onPlayLiveVideoSuccess(requireActivity, streamUrl, streamId, wideVineURL);
    }

    @Override public abstract void onCheckAudioStatusSuccess(boolean audioStatus);

    @Override public void onCheckAudioStatusError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // Unlike the other error callbacks, this one uses no context or activity, so it still
        // works while the fragment is detached.
        MainStreamViewExtension.Companion.onCheckAudioStatusError(throwable);
    }

    @Override public void onPlayLiveAudioSuccess(String streamUrl, String streamId) {
        Intrinsics.checkParameterIsNotNull(streamUrl, "streamUrl");
        Intrinsics.checkParameterIsNotNull(streamId, "streamId");
        MainStreamViewExtension.Companion companion = MainStreamViewExtension.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        companion.onPlayLiveAudioSuccess(requireActivity, streamUrl, streamId, this.serviceConnection);
        // The flag is set only after the helper returns. If the helper throws, bindRequested stays
        // false and stopAudio does not try to release a binding.
        this.bindRequested = true;
    }

    @Override public void setOnAudioClickListener(Function1<? super Boolean, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.onAudioClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override public Function1<Boolean, Unit> getOnAudioClickListener() {
        return (Function1<Boolean, Unit>) this.onAudioClickListener;
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded whatever its requestCode, including codes other than 6783, so
        // any filtering is left to the presenter.
        getLivePresenter().handleLocationPermissionResult(requestCode, permissions, grantResults);
    }

    @Override public void stopAudio() {
        // requireActivity is reached only while bound or a bind is pending. Otherwise the call does
        // nothing, even when the fragment is detached.
        if (this.isBound || this.bindRequested) {
            MainStreamViewExtension.Companion companion = MainStreamViewExtension.Companion;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            // Example: audio was started and a stop tap arrives before onServiceConnected. isBound
            // is false but bindRequested is true, so the helper still gets the connection. Both
            // flags are then cleared, so a repeated call does nothing.
            companion.stopAudio(requireActivity, this.serviceConnection);
            this.isBound = false;
            this.bindRequested = false;
        }
    }
}
