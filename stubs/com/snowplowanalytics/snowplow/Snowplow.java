// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.SelfDescribing;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.Collections;
import java.util.UUID;

/** Entry point: builds a tracker from its configurations. */
public final class Snowplow {
    private static final String PREFS = "snowplow_tracker";

    private Snowplow() {
    }

    /**
     * A tracker for the namespace that sends to the network configuration's collector, set up by
     * the tracker and subject configurations among configurations. A tracker with
     * installAutotracking tracks application_install the first time it runs on the device; one
     * with lifecycleAutotracking tracks the app going to the foreground and the background.
     */
    public static TrackerController createTracker(Context context, String namespace, NetworkConfiguration network, Configuration... configurations) {
        TrackerConfiguration trackerConfiguration = new TrackerConfiguration(context.getPackageName());
        SubjectConfiguration subjectConfiguration = null;
        for (Configuration configuration : configurations) {
            if (configuration instanceof TrackerConfiguration) trackerConfiguration = (TrackerConfiguration) configuration;
            if (configuration instanceof SubjectConfiguration) subjectConfiguration = (SubjectConfiguration) configuration;
        }
        TrackerController tracker = new TrackerController(context, namespace, network, trackerConfiguration, subjectConfiguration);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (trackerConfiguration.installAutotracking && !prefs.getBoolean("installTracked", false)) {
            prefs.edit().putBoolean("installTracked", true).apply();
            tracker.track(new SelfDescribing(new SelfDescribingJson("iglu:com.snowplowanalytics.mobile/application_install/jsonschema/1-0-0", Collections.emptyMap())));
        }
        if (trackerConfiguration.lifecycleAutotracking && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new LifecycleTracking(tracker));
        }
        return tracker;
    }

    /** An id made once per install and kept in the tracker's preferences. */
    public static synchronized String installId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("installId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("installId", id).apply();
        }
        return id;
    }

    /** Counts started activities: 0 to 1 is the app coming to the foreground, 1 to 0 going to the background. */
    private static final class LifecycleTracking implements Application.ActivityLifecycleCallbacks {
        private final TrackerController tracker;
        private int started;
        private int foregroundIndex;
        private int backgroundIndex;

        LifecycleTracking(TrackerController tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                tracker.track(new SelfDescribing(new SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/application_foreground/jsonschema/1-0-0",
                        Collections.singletonMap("foregroundIndex", ++foregroundIndex))));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started == 0) {
                tracker.track(new SelfDescribing(new SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/application_background/jsonschema/1-0-0",
                        Collections.singletonMap("backgroundIndex", ++backgroundIndex))));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
