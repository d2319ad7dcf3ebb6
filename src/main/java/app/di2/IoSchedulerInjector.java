/*
 * Static accessor for RxJava's shared io scheduler through DependencyModule; a null result throws
 * NullPointerException via Dagger's check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideIoScheduler`.
 */

public abstract class IoSchedulerInjector implements Factory {

    public static io.reactivex.Scheduler ioScheduler() {
        return (io.reactivex.Scheduler) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideIoScheduler());
    }
}
