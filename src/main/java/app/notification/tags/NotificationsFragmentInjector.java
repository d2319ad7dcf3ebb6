/*
 * InjectableFragment casts its generated component to this type to inject a NotificationsFragment.
 */
package app.notification.tags;

import com.cysanix.rugby.premiership.features.notifications.NotificationsFragment;

public interface NotificationsFragmentInjector {
  void injectNotificationsFragment(NotificationsFragment fragment);
}
