/*
 * Football alert kinds for sports notifications, in the same shape as the cricket alerts: a tag
 * string, label and description string resource ids from the app's R class, and an order value
 * that ranks the seven kinds.
 */
package com.cysanix.notification.sports.notifier.core.models;

import com.cysanix.rugby.premiership.R;

/**
 * The order values 1 to 7 are each used once, and CHECKIN_REMINDER, declared last, has order 1.
 * Code that ranks alerts must call getOrder, not ordinal() or values() order.
 */
public enum SportsNotifierFootballAlert {
    GOAL("goalAlert", R.string.ic_notification_football_alert_goal, R.string.ic_notification_football_alert_goal_description, 2),
    LINEUP("lineupAlert", R.string.ic_notification_football_alert_lineups, R.string.ic_notification_football_alert_lineups_description, 4),
    KICKOFF("kickoffAlert", R.string.ic_notification_football_alert_kickoff, R.string.ic_notification_football_alert_kickoff_description, 3),
    STATE("stateAlert", R.string.ic_notification_football_alert_state, R.string.ic_notification_football_alert_state_description, 6),
    BOOKING("bookingAlert", R.string.ic_notification_football_alert_booking, R.string.ic_notification_football_alert_booking_description, 5),
    MISSED_PENALTY("missedPenaltyAlert", R.string.ic_notification_football_alert_missed_penalty, R.string.ic_notification_football_alert_penalty_description, 7),
    CHECKIN_REMINDER("checkinReminderAlert", R.string.ic_notification_football_alert_checkin_reminder, R.string.ic_notification_football_alert_checkin_reminder_description, 1);

    /**
     * Each constant has its own tag. None of these tags ends in the RUAlert suffix that the rugby
     * tags carry.
     */
    private final String tag;
    private final int label;
    private final int description;
    private final int order;

    SportsNotifierFootballAlert(String tag, int label, int description, int order) {
        this.tag = tag;
        this.label = label;
        this.description = description;
        this.order = order;
    }

    public final String getTag() {
        return tag;
    }

    public final int getLabel() {
        return label;
    }

    public final int getDescription() {
        return description;
    }

    public final int getOrder() {
        return order;
    }
}
