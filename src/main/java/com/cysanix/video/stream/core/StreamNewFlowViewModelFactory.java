/*
 * Supplies the ViewModelProvider with StreamNewFlowViewModel instances built from the I/O and UI
 * schedulers given at construction.
 */
package com.cysanix.video.stream.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Scheduler;

final public class StreamNewFlowViewModelFactory implements ViewModelProvider.Factory {
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    public StreamNewFlowViewModelFactory(Scheduler ioScheduler, Scheduler uiScheduler) {
        super();
        this.ioScheduler = ioScheduler; this.uiScheduler = uiScheduler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never checked, so every request creates a new StreamNewFlowViewModel cast
        // to T.
        return (T)(new StreamNewFlowViewModel(this.ioScheduler, this.uiScheduler));
    }
}
