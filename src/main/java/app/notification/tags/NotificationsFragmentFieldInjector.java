/*
 * Assigns the given NavigationEventBus to the fragment's navigator field, which is the
 * field-injection step for NotificationsFragment.
 */
package app.notification.tags;

import app.di.NavigationEventBus;

import com.cysanix.rugby.premiership.features.notifications.NotificationsFragment;

public abstract class NotificationsFragmentFieldInjector {
    public static void setViewModelFactory(NotificationsFragment instance,
                                      NavigationEventBus viewModelFactory) {
        instance.navigator = viewModelFactory;
    }
}
