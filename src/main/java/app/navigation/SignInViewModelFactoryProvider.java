/*
 * javax.inject Provider that builds a fresh SignInViewModelFactory on each get, pulling its
 * AuthRepository and Navigator from two other providers; create is a static shortcut for the
 * constructor.
 */
package app.navigation;

import app.error.AuthRepository;

import javax.inject.Provider;

import app.navigation.Navigator;

public final class SignInViewModelFactoryProvider implements Provider {
    private final Provider authRepositoryProvider;
    private final Provider navigatorProvider;

    public SignInViewModelFactoryProvider(Provider authRepositoryProvider, Provider navigatorProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static SignInViewModelFactoryProvider create(Provider authRepositoryProvider, Provider navigatorProvider) {
        return new SignInViewModelFactoryProvider(authRepositoryProvider, navigatorProvider);
    }

    @Override
    public SignInViewModelFactory get() {
        // Both inner providers are queried on every call, so each factory receives whatever
        // instances they return at that moment.
        return new SignInViewModelFactory((AuthRepository) authRepositoryProvider.get(), (Navigator) navigatorProvider.get());
    }
}
