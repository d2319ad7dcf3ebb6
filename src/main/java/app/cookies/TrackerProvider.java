/*
 * Supplies ServiceLocator's token repository, throwing a null-pointer exception when the locator
 * returns null.
 */
package app.cookies;

import app.tokens.TokenRepository;

public abstract class TrackerProvider implements javax.inject.Provider {
    public static TokenRepository provide() {
        return (TokenRepository) dagger.internal.Preconditions.checkNotNullFromProvides(ServiceLocator.INSTANCE.getTracker());
    }
}
