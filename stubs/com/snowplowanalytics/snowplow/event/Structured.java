// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.event;

import java.util.Map;

/** A structured event (e=se): category and action, with an optional label and property. */
public class Structured extends Event {
    private final String category;
    private final String action;
    private String label;
    private String property;

    public Structured(String category, String action) {
        this.category = category;
        this.action = action;
    }

    public Structured label(String label) {
        this.label = label;
        return this;
    }

    public Structured property(String property) {
        this.property = property;
        return this;
    }

    @Override
    public void addToPayload(Map<String, Object> payload, boolean base64) {
        payload.put("e", "se");
        payload.put("se_ca", category);
        payload.put("se_ac", action);
        if (label != null) payload.put("se_la", label);
        if (property != null) payload.put("se_pr", property);
    }
}
