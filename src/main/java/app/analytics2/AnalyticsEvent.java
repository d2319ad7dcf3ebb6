/*
 * Holds one analytics event as category, action, label and property strings plus a numeric value,
 * all fixed at construction and read back through getters; it is one of the TrackingEvent2 kinds.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent implements TrackingEvent2 {

    private String category;
    private String action;
    private String label;
    private String property;
    private double value;

    /**
     * All four strings are required and a null one is rejected before any field is set, while
     * value gets no range check.
     */
    public AnalyticsEvent(String category, String action, String label, String property, double value) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(property, "property");
        this.category = category;
        this.action = action;
        this.label = label;
        this.property = property;
        this.value = value;
    }


    public final String getAction() {
        return action;
    }

    public final String getCategory() {
        return category;
    }

    public final String getLabel() {
        return label;
    }

    public final String getProperty() {
        return property;
    }

    public final double getValue() {
        return value;
    }

}
