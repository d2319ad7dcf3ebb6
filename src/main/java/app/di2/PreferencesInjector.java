/*
 * Static accessor for the private SharedPreferences file named by a string resource, opened
 * through the given context; Dagger's provides check throws NullPointerException on a null result.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.providePreferences`.
 */

public abstract class PreferencesInjector implements Factory {

    public static SharedPreferences preferences(Context app) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.providePreferences(app));
    }
}
