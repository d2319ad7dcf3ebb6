// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.configuration;

/** Who the events are about: the user id sent with every event ("uid"). */
public class SubjectConfiguration implements Configuration {
    public String userId;

    public SubjectConfiguration userId(String userId) {
        this.userId = userId;
        return this;
    }
}
