package app.splash;

import dagger.internal.Preconditions;

public abstract class SplashViewModelProvider implements javax.inject.Provider {
    /**
     * Passes the fixed name through Preconditions.checkNotNullFromProvides and casts the result back to String.
     */
    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(SplashViewModelName.getClassName());
    }
}
