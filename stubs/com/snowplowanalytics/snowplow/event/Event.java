// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.tracker.InspectableEvent;

import java.util.Map;

/** An event to track; it writes its own fields of the tracker protocol into the payload. */
public abstract class Event implements InspectableEvent {
    public abstract void addToPayload(Map<String, Object> payload, boolean base64);
}
