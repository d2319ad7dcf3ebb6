/*
 * Static accessor forwarding ProfileModule's ProfileDataSource through DependencyModule on each
 * call; Dagger's provides check throws NullPointerException when that source is null.
 */
package app.di2;

import com.cysanix.fs2.profile.core.domain.ProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideProfileDataSource`.
 */

public abstract class ProfileDataSourceInjector implements Factory {

    public static ProfileDataSource profileDataSource() {
        return (ProfileDataSource) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideProfileDataSource());
    }
}
