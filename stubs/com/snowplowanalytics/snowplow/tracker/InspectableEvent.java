// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.tracker;

/** An event being tracked, as context generators see it. */
public interface InspectableEvent {
}
