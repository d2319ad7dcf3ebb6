/*
 * ViewModelProvider factory that hands the AuthRepository and Navigator it was built with to each
 * new SignInViewModel2.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.error.AuthRepository;

import app.navigation.Navigator;

public final class SignInViewModelFactory implements ViewModelProvider.Factory {
    private final AuthRepository authRepository;
    private final Navigator navigator;

    public SignInViewModelFactory(AuthRepository authRepository, Navigator navigator) {

        this.authRepository = authRepository;
        this.navigator = navigator;
    }

    @Override
    public ViewModel create(Class modelClass) {

        // modelClass is not checked, so any requested class gets a SignInViewModel2.
        return (ViewModel)(new SignInViewModel2(this.authRepository, this.navigator));
    }
}
