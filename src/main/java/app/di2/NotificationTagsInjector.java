/*
 * Static accessor forwarding NotificationTagsModule's NotificationTags through DependencyModule on
 * each call; Dagger's provides check throws NullPointerException on a null result.
 */
package app.di2;

import app.tags.NotificationTags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideNotificationTags`.
 */

public abstract class NotificationTagsInjector implements Factory {

    public static NotificationTags notificationTags() {
        return (NotificationTags) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideNotificationTags());
    }
}
