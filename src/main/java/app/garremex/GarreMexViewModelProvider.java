package app.garremex;

import dagger.internal.Preconditions;

public abstract class GarreMexViewModelProvider implements javax.inject.Provider {
    public static String getViewModel() {
        // The name comes from GarreMexViewModelClassName, and the result is cast to String.
        return (String) Preconditions.checkNotNullFromProvides(GarreMexViewModelClassName.getClassName());
    }
}
