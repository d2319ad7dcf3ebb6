/*
 * Maps each rugby match alert type to the id of its label's string resource, as static fields that
 * callers read directly. The fields are public and not final, so any code can reassign them while
 * the app runs.
 */
package alerts;

import com.cysanix.rugby.premiership.R;

/**
 * Labels of the rugby match alerts that the notifications screen lists.
 */
public abstract class NotificationStringIds {
    /**
     * The ids are resolved to text only when a Context looks them up, so the labels follow the
     * device's locale.
     */
    public static int lineUpRUAlert = R.string.ic_notification_rugby_alert_lineups;
    public static int kickOffRUAlert = R.string.ic_notification_rugby_alert_kickoff;
    public static int stateRUAlert = R.string.ic_notification_rugby_alert_state;
    public static int tryRUAlert = R.string.ic_notification_rugby_alert_alert_try;
    public static int conversionRUAlert = R.string.ic_notification_rugby_alert_conversion;
    public static int penaltyTryRUAlert = R.string.ic_notification_rugby_alert_penalty_try;
    public static int penaltyRUAlert = R.string.ic_notification_rugby_alert_penalty;
    public static int dropGoalRUAlert = R.string.ic_notification_rugby_alert_drop_goal;
    public static int bookingRUAlert = R.string.ic_notification_rugby_alert_booking;
    public static int substitutionRUAlert = R.string.ic_notification_rugby_alert_substitution;
}
