/*
 * Static accessor for the Android main-thread scheduler through DependencyModule; Dagger's
 * provides check throws NullPointerException on a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideMainThreadScheduler`.
 */

public abstract class MainThreadSchedulerInjector implements Factory {

    public static io.reactivex.Scheduler mainThreadScheduler() {
        return (io.reactivex.Scheduler) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideMainThreadScheduler());
    }
}
