package app.di2;

import app.error.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideAuthRepository`.
 */

public abstract class AuthRepositoryInjector implements Factory {

    /**
     * Goes through the module to ElraTecConfig on each call. A null repository throws
     * NullPointerException.
     */
    public static AuthRepository authRepository() {
        return (AuthRepository) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideAuthRepository());
    }
}
