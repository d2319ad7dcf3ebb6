// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.globalcontexts;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;
import com.snowplowanalytics.snowplow.tracker.InspectableEvent;

import java.util.List;

/** Makes the contexts for one event, called as each event is sent. */
public abstract class FunctionalGenerator {
    public abstract List<SelfDescribingJson> apply(InspectableEvent event);
}
