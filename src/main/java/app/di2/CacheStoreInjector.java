/*
 * Static accessor returning SourceFactory's LiveStreamSource through DependencyModule on each
 * call; Dagger's check turns a null result into NullPointerException.
 */
package app.di2;

import app.live.domain.LiveStreamSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideCacheStore`.
 */

public abstract class CacheStoreInjector implements Factory {

    public static LiveStreamSource cacheStore() {
        return (LiveStreamSource) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideCacheStore());
    }
}
