package app.notification.tags;

/**
 * Supplies a fixed, fully qualified view model class name as a string.
 */
public abstract class NotificationsViewModelClassName {
    public static String getViewModelClassName() {
        return "com.cysanix.rugby.premiership.features.notifications.NotificationsViewModel";
    }
}
