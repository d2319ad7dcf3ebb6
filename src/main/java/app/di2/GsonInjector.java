/*
 * Static accessor giving a new default Gson on each call, checked non-null by Dagger's provides
 * check.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideGson`.
 */

public abstract class GsonInjector implements Factory {

    public static Gson gson() {
        return (Gson) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideGson());
    }
}
