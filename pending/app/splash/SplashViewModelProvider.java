package app.splash;

import dagger.internal.Preconditions;

public abstract class SplashViewModelProvider implements qs.a_2 {
    /**
     * Passes the fixed name through Preconditions.d and casts the result back to String.
     */
    public static String provide() {
        return (String) Preconditions.d(SplashViewModelName.getClassName());
    }
}
