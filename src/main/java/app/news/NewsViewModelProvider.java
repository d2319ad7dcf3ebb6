/*
 * Supplies NewsViewModelName's class name, throwing a null-pointer exception if it is null.
 */
package app.news;

public abstract class NewsViewModelProvider implements javax.inject.Provider {
    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(NewsViewModelName.getClassName());
    }
}
