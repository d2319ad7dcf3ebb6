// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.configuration;

/** The app id sent with every event, and which contexts and automatic events the tracker adds. */
public class TrackerConfiguration implements Configuration {
    public final String appId;
    /** Self-describing JSON goes base64url-encoded (ue_px, cx) instead of plain (ue_pr, co). */
    public boolean base64encoding;
    /** Adds the client_session context (session id, user id of this install, session index). */
    public boolean sessionContext;
    /** Adds the mobile_context (OS and device) to every event. */
    public boolean platformContext;
    /** Adds the application context (version name and code) to every event. */
    public boolean applicationContext;
    /** Tracks application_foreground / application_background as the app's activities come and go. */
    public boolean lifecycleAutotracking;
    /** Tracks application_install the first time a tracker runs on the device. */
    public boolean installAutotracking;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }

    public TrackerConfiguration base64encoding(boolean on) { base64encoding = on; return this; }

    public TrackerConfiguration sessionContext(boolean on) { sessionContext = on; return this; }

    public TrackerConfiguration platformContext(boolean on) { platformContext = on; return this; }

    public TrackerConfiguration applicationContext(boolean on) { applicationContext = on; return this; }

    public TrackerConfiguration lifecycleAutotracking(boolean on) { lifecycleAutotracking = on; return this; }

    public TrackerConfiguration installAutotracking(boolean on) { installAutotracking = on; return this; }
}
