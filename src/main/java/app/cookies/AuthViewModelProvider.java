/*
 * Supplies AuthViewModelName's class name string, checked non-null like any provides-method
 * result.
 */
package app.cookies;

public abstract class AuthViewModelProvider implements javax.inject.Provider {
    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(AuthViewModelName.getClassName());
    }
}
