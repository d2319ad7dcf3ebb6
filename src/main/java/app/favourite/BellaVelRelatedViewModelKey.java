package app.favourite;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class BellaVelRelatedViewModelKey implements Provider {

    public static String getViewModelKey() {
        // The cast throws if Preconditions.checkNotNullFromProvides returns anything but a String.
        return (String) Preconditions.checkNotNullFromProvides(BellaVelRelatedViewModelNames.getViewModelName());
    }
}
