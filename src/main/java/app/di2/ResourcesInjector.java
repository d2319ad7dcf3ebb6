/*
 * Static accessor returning the given context's Resources through DependencyModule; the context
 * must be non-null, and Dagger's check throws NullPointerException on a null result.
 */
package app.di2;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideResources`.
 */

public abstract class ResourcesInjector implements Factory {

    public static Resources resources(Context app) {
        return (Resources) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideResources(app));
    }
}
