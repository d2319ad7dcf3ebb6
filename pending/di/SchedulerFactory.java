package di;

import jr.d_2;

import qs.a_2;

import ur.o_2;

/**
 * Implements a_2 by asking the module for a scheduler on every get(); this class keeps no
 * scheduler of its own.
 */
public final class SchedulerFactory implements a_2 {
    private final ColorRes module;

    public SchedulerFactory(ColorRes module) {
        this.module = module;
    }

    public static SchedulerFactory create(ColorRes module) {
        return new SchedulerFactory(module);
    }

    public static o_2 provideScheduler(ColorRes module) {
        // The message is handed to d_2.c together with the module's scheduler, and the result is
        // cast to o_2.
        return (o_2) d_2.c(module.provideScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public o_2 get() {
        return provideScheduler(module);
    }
}
