/*
 * Static accessor giving a new CoroutineDispatchers built with all default arguments on each call,
 * checked non-null by Dagger's provides check.
 */
package app.di2;

import app.util.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideEmptyConfig`.
 */

public abstract class EmptyConfigInjector implements Factory {

    public static CoroutineDispatchers emptyConfig() {
        return (CoroutineDispatchers) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideEmptyConfig());
    }
}
