// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.configuration;

/** A part of a tracker's setup, handed to Snowplow.createTracker. */
public interface Configuration {
}
