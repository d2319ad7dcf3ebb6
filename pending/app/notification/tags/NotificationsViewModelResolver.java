package app.notification.tags;

import jr.d_2;

public abstract class NotificationsViewModelResolver implements qs.a_2 {
  /**
   * Exposes the view model class name as a String, wrapping NotificationsViewModelClassName.
   */
  public static String getViewModelClass() {
    return (String) d_2.d(NotificationsViewModelClassName.getViewModelClassName());
  }
}
