/*
 * Static accessor that builds a new ClientPreferencesStore from the given SharedPreferences and
 * Gson on each call; both must be non-null, and Dagger's check throws NullPointerException on a
 * null result.
 */
package app.di2;

import android.content.SharedPreferences;

import jallelix.ClientPreferencesStore;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideLocalStore`.
 */

public abstract class LocalStoreInjector implements Factory {

    public static ClientPreferencesStore localStore(SharedPreferences prefs, Gson gson) {
        return (ClientPreferencesStore) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideLocalStore(prefs, gson));
    }
}
