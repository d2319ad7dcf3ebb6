/*
 * Returns the fixed view-model class-name string from BellaVelMatchesViewModelName, passed through
 * Dagger's not-null check for provided values.
 */
package app.favourite.matches;

public abstract class BellaVelMatchesViewModelKey implements javax.inject.Provider {
    public static String getViewModelKey() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(BellaVelMatchesViewModelName.getViewModelName());
    }
}
