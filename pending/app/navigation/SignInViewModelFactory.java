package app.navigation;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

import app.error.AuthRepository;

import routing.Navigator;

public final class SignInViewModelFactory implements m0_2.b_2 {
    private final AuthRepository authRepository;
    private final Navigator navigator;

    public SignInViewModelFactory(AuthRepository authRepository, Navigator navigator) {

        this.authRepository = authRepository;
        this.navigator = navigator;
    }

    /**
     * Ignores modelClass and always returns a new SignInViewModel2 built from the same repository
     * and navigator.
     */
    @Override
    public j0_2 a(Class modelClass) {

        return (j0_2)(new SignInViewModel2(this.authRepository, this.navigator));
    }
}
