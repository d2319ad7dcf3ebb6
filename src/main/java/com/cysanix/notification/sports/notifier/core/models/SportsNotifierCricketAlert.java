/*
 * Cricket alert kinds for sports notifications, each with a tag string, two Android string
 * resource ids for the label and its description, and a display order number.
 */
package com.cysanix.notification.sports.notifier.core.models;

import com.cysanix.rugby.premiership.R;

/**
 * The order field runs from 1 to 4 and does not follow declaration order, so sorting by getOrder
 * gives TOSS, WICKET, SESSIONS, RESULTS, while ordinal() puts WICKET first.
 */
public enum SportsNotifierCricketAlert {
    WICKET("wicketAlert", R.string.ic_notification_cricket_alert_wicket, R.string.ic_notification_cricket_alert_wicket_description, 2),
    RESULTS("resultAlert", R.string.ic_notification_cricket_alert_results, R.string.ic_notification_cricket_alert_results_description, 4),
    SESSIONS("sessionsAlert", R.string.ic_notification_cricket_alert_sessions, R.string.ic_notification_cricket_alert_sessions_description, 3),
    TOSS("tossAlert", R.string.ic_notification_cricket_alert_toss, R.string.ic_notification_cricket_alert_toss_description, 1);

    private final String tag;
    private final int label;
    private final int description;
    private final  int order;

    SportsNotifierCricketAlert(String tag, int label, int description, int order) {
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
