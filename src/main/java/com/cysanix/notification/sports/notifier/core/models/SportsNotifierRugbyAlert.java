/*
 * Rugby alert kinds for sports notifications, each pairing a tag string with label and description
 * string resource ids and an order value. The four names shared with the football enum (BOOKING,
 * STATE, LINEUP, KICKOFF) still get tags of their own, since every tag here ends in RUAlert.
 */
package com.cysanix.notification.sports.notifier.core.models;

import com.cysanix.rugby.premiership.R;

/**
 * The order values 1 to 10 are each used once, so sorting by getOrder gives LINEUP, KICKOFF,
 * STATE, TRY, CONVERSION, PENALTY_TRY, PENALTY, DROP_GOAL, BOOKING, SUBSTITUTION. The declaration
 * order is different, so ordinal() cannot stand in for it.
 */
public enum SportsNotifierRugbyAlert {
    PENALTY("penaltyRUAlert", R.string.ic_notification_rugby_alert_penalty, R.string.ic_notification_rugby_alert_penalty_description, 7),
    SUBSTITUTION("substitutionRUAlert", R.string.ic_notification_rugby_alert_substitution, R.string.ic_notification_rugby_alert_substitution_description, 10),
    BOOKING("bookingRUAlert", R.string.ic_notification_rugby_alert_booking, R.string.ic_notification_rugby_alert_booking_description, 9),
    TRY("tryRUAlert", R.string.ic_notification_rugby_alert_alert_try, R.string.ic_notification_rugby_alert_try_description, 4),
    CONVERSION("conversionRUAlert", R.string.ic_notification_rugby_alert_conversion, R.string.ic_notification_rugby_alert_conversion_description, 5),
    DROP_GOAL("dropGoalRUAlert", R.string.ic_notification_rugby_alert_drop_goal, R.string.ic_notification_rugby_alert_drop_goal_description, 8),
    STATE("stateRUAlert", R.string.ic_notification_rugby_alert_state, R.string.ic_notification_rugby_alert_state_description, 3),
    LINEUP("lineUpRUAlert", R.string.ic_notification_rugby_alert_lineups, R.string.ic_notification_rugby_alert_lineups_description, 1),
    PENALTY_TRY("penaltyTryRUAlert", R.string.ic_notification_rugby_alert_penalty_try, R.string.ic_notification_rugby_alert_penalty_try_description, 6),
    KICKOFF("kickOffRUAlert", R.string.ic_notification_rugby_alert_kickoff, R.string.ic_notification_rugby_alert_kickoff_description, 2);

    /**
     * Tags keep their mixed casing as written, for example lineUpRUAlert and kickOffRUAlert.
     */
    private final String tag;
    private final int label;
    private final int description;
    private final int order;

    SportsNotifierRugbyAlert(String tag, int label, int description, int order) {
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
