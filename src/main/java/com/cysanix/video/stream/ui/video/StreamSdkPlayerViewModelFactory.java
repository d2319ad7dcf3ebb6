/*
 * Holds every constructor argument of one StreamSdkPlayerViewModel and builds the view model from
 * them when a ViewModelProvider asks for it. This lets the view model take per-entry values that
 * the provider's default construction could not supply. The nine values are fixed at construction
 * and passed unchanged on every create call.
 */
package com.cysanix.video.stream.ui.video;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cysanix.tracker.core.TrackingBroadcaster;
import com.cysanix.video.stream.core.data.session.StreamSdkSessionRepository;

import io.reactivex.Scheduler;

/**
 * Creates the {@link StreamSdkPlayerViewModel} of one entry, with the schedulers, tracking and
 * session repository that it runs on.
 */
public final class StreamSdkPlayerViewModelFactory implements ViewModelProvider.Factory {
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final TrackingBroadcaster trackingBroadcaster;
    private final boolean isLive;
    private final String entryId;
    private final String izSession;
    private final String contentName;
    /**
     * Like izSession, this is passed through as given. The factory neither fetches nor checks it.
     */
    private final String kSession;
    private final StreamSdkSessionRepository sessionRepository;

    public StreamSdkPlayerViewModelFactory(Scheduler ioScheduler, Scheduler uiScheduler, TrackingBroadcaster trackingBroadcaster,
                                           boolean isLive, String entryId, String izSession, String contentName, String kSession,
                                           StreamSdkSessionRepository sessionRepository) {
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.trackingBroadcaster = trackingBroadcaster;
        this.isLive = isLive;
        this.entryId = entryId;
        this.izSession = izSession;
        this.contentName = contentName;
        this.kSession = kSession;
        this.sessionRepository = sessionRepository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check asks whether modelClass can hold a StreamSdkPlayerViewModel, so that class or
        // any supertype of it passes. Any other class gets an IllegalArgumentException naming it.
        if (!modelClass.isAssignableFrom(StreamSdkPlayerViewModel.class)) {
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
        }
        // The unchecked cast holds because of the check above: T is a supertype of the created
        // class. Each call builds a new instance; keeping one across configuration changes is the
        // provider's store's job.
        return (T) new StreamSdkPlayerViewModel(ioScheduler, uiScheduler, trackingBroadcaster, isLive, entryId,
            izSession, contentName, kSession, sessionRepository);
    }
}
