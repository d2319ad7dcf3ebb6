/*
 * Static accessor that builds a new Retrofit ClientPreferencesApi for the given context on each
 * call, from the base URL string resource; a null result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import jallelix.ClientPreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideRemoteApi`.
 */

public abstract class RemoteApiInjector implements Factory {

    public static ClientPreferencesApi remoteApi(Context app) {
        return (ClientPreferencesApi) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideRemoteApi(app));
    }
}
