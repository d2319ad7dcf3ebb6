/*
 * Base screen for live streaming that serves as the view side of a presenter contract: it builds
 * its presenter lazily, drives it from lifecycle and permission callbacks, and passes presenter
 * results on to MainStreamViewExtension helpers. The presenter is created on the first
 * getLivePresenter call. Each onResume asks it for coverage and audio checks, and each onPause
 * pauses it. Live audio goes through one ServiceConnection whose callbacks keep the isBound flag,
 * and stopAudio reads that flag before releasing playback. Subclasses supply only the two abstract
 * success callbacks for coverage and audio status.
 */
package com.cysanix.video.stream.ui.main.view;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.cysanix.tracker.core.TrackingBroadcaster;
import com.cysanix.video.stream.core.data.main.LiveStreamRepository;
import com.cysanix.video.stream.core.data.main.MainStreamContract;
import com.cysanix.video.stream.ui.main.presenter.MainStreamPresenter;
import com.tracking.provider.core.TrackerProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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

public abstract class MainStreamActivity extends AppCompatActivity implements MainStreamContract.View {

    /**
     * True from onServiceConnected until onServiceDisconnected or stopAudio. While it is false,
     * stopAudio does nothing, so a tap that asks to stop is ignored.
     */
    private boolean isBound;

    /**
     * One instance lives as long as the activity, so the connection given to the helper in
     * onPlayLiveAudioSuccess is the same object that stopAudio later passes back.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override public void onServiceConnected(ComponentName className, IBinder iBinder) {
            // A null argument fails here with an exception naming it, before the flag changes.
            Intrinsics.checkParameterIsNotNull(className, "className");
            Intrinsics.checkParameterIsNotNull(iBinder, "iBinder");
            setBound(true);
        }

        @Override public void onServiceDisconnected(ComponentName name) {
            Intrinsics.checkParameterIsNotNull(name, "arg0");
            // Only the flag is cleared, so after a disconnect stopAudio skips the helper call.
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
        PropertyReference1Impl livePresenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainStreamActivity.class), "livePresenter",
                "getLivePresenter()Lcom/cysanix/video/stream/core/data/main/MainStreamContract$Presenter;");
        Reflection.property1(livePresenterProperty);
        $$delegatedProperties = new KProperty[] { livePresenterProperty };
    }

    /**
     * Kotlin's default lazy runs this initializer once, on the first getValue. It builds a
     * MainStreamPresenter with this activity as its view, a fresh repository, the IO scheduler,
     * the Android main-thread scheduler and the broadcaster from TrackerProvider.
     */
    private final Lazy livePresenterDelegate = kotlin.LazyKt.lazy(new Function0<MainStreamPresenter>() {
        @Override public final MainStreamPresenter invoke() {
            MainStreamActivity activity = MainStreamActivity.this;
            LiveStreamRepository liveStreamRepository = new LiveStreamRepository();
            Scheduler io = Schedulers.io();

            Intrinsics.checkExpressionValueIsNotNull(io, "Schedulers.io()");
            Scheduler schedulerProvider = AndroidSchedulers.mainThread();
            Intrinsics.checkExpressionValueIsNotNull(schedulerProvider, "AndroidSchedulers.mainThread()");
            TrackerProvider tracker = TrackerProvider.INSTANCE;
            TrackingBroadcaster trackingBroadcaster = TrackerProvider.getBroadcaster();
            return new MainStreamPresenter(activity, liveStreamRepository, io, schedulerProvider, trackingBroadcaster);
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

    @Override public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, asking for coverage first and audio status
        // second.
        getLivePresenter().checkLiveCoverage();
        getLivePresenter().checkAudioStatus();
    }

    @Override public void onPause() {
        super.onPause();
        // Runs on every pause, after the superclass has handled the lifecycle change.
        getLivePresenter().pause();
    }

    @Override public void onRequestingLogin() {
        MainStreamViewExtension.Companion.onRequestingLogin(this);
    }

    @Override public void onLoginError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        MainStreamViewExtension.Companion.onLoginError(this, throwable);
    }

    @Override public void onLoginSuccess() {
        MainStreamViewExtension.Companion.onLoginSuccess();
    }

    @Override public void promptForLocation() {
        MainStreamViewExtension.Companion.promptForLocation(this);
    }

    @Override public Single<Boolean> isAudioPlaying() {
        return MainStreamViewExtension.Companion.isAudioPlaying(this);
    }

    @Override public Single<String> getCountryCode() {
        return MainStreamViewExtension.Companion.getCountryCode(this);
    }

    /**
     * Subclasses decide how the two coverage flags change the screen. Nothing in this class calls
     * it.
     */
    @Override public abstract void onCheckLiveCoverageSuccess(boolean coverageFlag, boolean otherCoverageFlag);

    @Override public void onCheckLiveCoverageError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        MainStreamViewExtension.Companion.onCheckLiveCoverageError(this, throwable);
    }

    @Override public void onPlayVideoSuccess(String streamUrl, String streamId, boolean flag, String extra, String secondExtra) {
        Intrinsics.checkParameterIsNotNull(streamUrl, "streamUrl");
        Intrinsics.checkParameterIsNotNull(streamId, "streamId");
        MainStreamViewExtension.Companion.onPlayVideoSuccess(this, streamUrl, streamId, flag, extra, secondExtra);
    }

    @Override public void onPlayLiveVideoSuccess(String streamUrl, String streamId, String wideVineURL) {
        Intrinsics.checkParameterIsNotNull(streamUrl, "streamUrl");
        Intrinsics.checkParameterIsNotNull(streamId, "streamId");
        Intrinsics.checkParameterIsNotNull(wideVineURL, "wideVineURL");
        MainStreamViewExtension.Companion.onPlayLiveVideoSuccess(this, streamUrl, streamId, wideVineURL);
    }

    @Override public abstract void onCheckAudioStatusSuccess(boolean audioStatus);

    @Override public void onCheckAudioStatusError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        MainStreamViewExtension.Companion.onCheckAudioStatusError(throwable);
    }

    @Override public void onPlayLiveAudioSuccess(String streamUrl, String streamId) {
        Intrinsics.checkParameterIsNotNull(streamUrl, "streamUrl");
        Intrinsics.checkParameterIsNotNull(streamId, "streamId");
        // Passes the shared serviceConnection, which is the same object stopAudio later hands back
        // to the helper.
        MainStreamViewExtension.Companion.onPlayLiveAudioSuccess(this, streamUrl, streamId, this.serviceConnection);
    }

    @Override public void setOnAudioClickListener(Function1<? super Boolean, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.onAudioClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override public Function1<Boolean, Unit> getOnAudioClickListener() {
        // The unchecked cast narrows the stored wildcard type to the interface's return type. The
        // object returned is the one that is stored.
        return (Function1<Boolean, Unit>) this.onAudioClickListener;
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded whatever its requestCode, so any filtering by code is left to
        // the presenter.
        getLivePresenter().handleLocationPermissionResult(requestCode, permissions, grantResults);
    }

    @Override public void stopAudio() {
        // Example: after onServiceConnected, isBound is true, so the helper stops audio and the
        // flag is cleared. A second call then finds false and does nothing.
        if (this.isBound) {
            MainStreamViewExtension.Companion.stopAudio(this, this.serviceConnection);
            this.isBound = false;
        }
    }
}
