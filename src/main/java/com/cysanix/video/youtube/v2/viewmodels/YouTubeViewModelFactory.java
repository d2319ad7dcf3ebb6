/*
 * Builds YouTubeViewModel instances for ViewModelProvider, passing each one the repository and the
 * two schedulers this factory was given.
 */
package com.cysanix.video.youtube.v2.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cysanix.video.youtube.v2.YouTubeRepository;

import io.reactivex.Scheduler;

/**
 * A `ViewModelProvider.Factory` that creates a `YouTubeViewModel` from the given repository and schedulers.
 */
public final class YouTubeViewModelFactory implements ViewModelProvider.Factory {

    private final YouTubeRepository repo;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    public YouTubeViewModelFactory(YouTubeRepository repo, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.repo = repo;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    /**
     * Ignores modelClass and always builds a YouTubeViewModel, so asking for any other class fails
     * with a ClassCastException where the result is used.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new YouTubeViewModel(repo, ioScheduler, mainScheduler);
    }
}
