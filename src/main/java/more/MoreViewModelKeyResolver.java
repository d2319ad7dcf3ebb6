/*
 * Supplies MoreViewModel's class name as a key and throws if the provided name is null.
 */
package more;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class MoreViewModelKeyResolver implements Provider<String> {
    public static String resolveViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MoreViewModelNames.getViewModelClassName());
    }
}
