/*
 * Exposes the RoundPreviews ViewModel key, passed through a non-null check that throws on null.
 */
package app.cms;

public abstract class RoundPreviewsViewModelProvider implements javax.inject.Provider {
    public static String getKey() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(RoundPreviewsViewModelKey.getClassName());
    }
}
