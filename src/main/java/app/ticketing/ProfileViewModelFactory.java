/*
 * Creates ProfileViewModel instances for ViewModelProvider, passing along the io and main
 * schedulers it was built with.
 */
package app.ticketing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    private final io.reactivex.Scheduler ioScheduler;
    private final io.reactivex.Scheduler mainScheduler;

    public ProfileViewModelFactory(io.reactivex.Scheduler scheduler, io.reactivex.Scheduler scheduler2) {
        Intrinsics.checkNotNullParameter(scheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(scheduler2, "mainScheduler");
        this.ioScheduler = scheduler;
        this.mainScheduler = scheduler2;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return new ProfileViewModel(this.ioScheduler, this.mainScheduler);
    }
}
