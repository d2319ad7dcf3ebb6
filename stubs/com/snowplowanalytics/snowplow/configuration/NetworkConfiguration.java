// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.configuration;

/** Where the tracker sends its events: the collector's URL (https is assumed without a scheme). */
public class NetworkConfiguration implements Configuration {
    public final String endpoint;

    public NetworkConfiguration(String endpoint) {
        this.endpoint = endpoint.contains("://") ? endpoint : "https://" + endpoint;
    }
}
