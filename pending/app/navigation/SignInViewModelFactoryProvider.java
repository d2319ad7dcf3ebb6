package app.navigation;

import app.error.AuthRepository;

import qs.a_2;

import routing.Navigator;

public final class SignInViewModelFactoryProvider implements a_2 {
    private final a_2 authRepositoryProvider;
    private final a_2 navigatorProvider;

    public SignInViewModelFactoryProvider(a_2 authRepositoryProvider, a_2 navigatorProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static SignInViewModelFactoryProvider create(a_2 authRepositoryProvider, a_2 navigatorProvider) {
        return new SignInViewModelFactoryProvider(authRepositoryProvider, navigatorProvider);
    }

    /**
     * Resolves both providers on every call and returns a new factory each time; nothing is
     * cached. The casts throw ClassCastException if a provider yields the wrong type.
     */
    @Override
    public SignInViewModelFactory get() {
        return new SignInViewModelFactory((AuthRepository) authRepositoryProvider.get(), (Navigator) navigatorProvider.get());
    }
}
