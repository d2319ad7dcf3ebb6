/*
 * Returns the notifications view model class name and throws an exception if the supplier yields
 * null.
 */
package app.notification.tags;

import dagger.internal.Preconditions;

public abstract class NotificationsViewModelResolver implements javax.inject.Provider {
  public static String getViewModelClass() {
    return (String) Preconditions.checkNotNullFromProvides(NotificationsViewModelClassName.getViewModelClassName());
  }
}
