/*
 * Static accessor returning SourceFactory's SessionSource through DependencyModule on each call;
 * Dagger's check turns a null result into NullPointerException.
 */
package app.di2;

import app.live.domain.SessionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideCacheWriter`.
 */

public abstract class CacheWriterInjector implements Factory {

    public static SessionSource cacheWriter() {
        return (SessionSource) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideCacheWriter());
    }
}
