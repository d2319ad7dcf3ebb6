package app.drarelin;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class OverviewViewModelKeyResolver implements Provider {
    public static String resolve() {
        // The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns something other than a String.
        return (String) Preconditions.checkNotNullFromProvides(OverviewViewModelClassName.getClassName());
    }
}
