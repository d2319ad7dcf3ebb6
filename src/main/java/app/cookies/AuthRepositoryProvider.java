/*
 * Supplies the token provider from ServiceLocator, throwing a null-pointer exception if the
 * locator returns null.
 */
package app.cookies;

import auth.token.TokenProvider;

public abstract class AuthRepositoryProvider implements javax.inject.Provider {
    public static TokenProvider provide() {
        return (TokenProvider) dagger.internal.Preconditions.checkNotNullFromProvides(ServiceLocator.INSTANCE.getAuthRepository());
    }
}
