/*
 * Static accessor returning DependencyModule's ElratecAuthProvider, looked up again on each call;
 * Dagger's provides check throws NullPointerException on a null result.
 */
package app.di2;

import com.cysanix.fs2.auth.ElratecAuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideAuthProvider`.
 */

public abstract class AuthProviderInjector implements Factory {

    public static ElratecAuthProvider authProvider() {
        return (ElratecAuthProvider) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideAuthProvider());
    }
}
