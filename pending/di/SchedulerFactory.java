package di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

/**
 * Implements Provider by asking the module for a scheduler on every get(); this class keeps no
 * scheduler of its own.
 */
public final class SchedulerFactory implements Provider {
    private final ColorRes module;

    public SchedulerFactory(ColorRes module) {
        this.module = module;
    }

    public static SchedulerFactory create(ColorRes module) {
        return new SchedulerFactory(module);
    }

    public static Scheduler provideScheduler(ColorRes module) {
        // The message is handed to Preconditions.checkNotNull together with the module's scheduler, and the result is
        // cast to Scheduler.
        return (Scheduler) Preconditions.checkNotNull(module.provideScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Scheduler get() {
        return provideScheduler(module);
    }
}
