// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.globalcontexts;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;
import com.snowplowanalytics.snowplow.tracker.InspectableEvent;

import java.util.ArrayList;
import java.util.List;

/** Contexts attached to every event: a fixed list, or a generator asked for each event. */
public class GlobalContext {
    private final List<SelfDescribingJson> staticContexts;
    private final FunctionalGenerator generator;

    public GlobalContext(List<SelfDescribingJson> staticContexts) {
        this.staticContexts = new ArrayList<>(staticContexts);
        this.generator = null;
    }

    public GlobalContext(FunctionalGenerator generator) {
        this.staticContexts = null;
        this.generator = generator;
    }

    public List<SelfDescribingJson> generateContexts(InspectableEvent event) {
        if (generator == null) return staticContexts;
        List<SelfDescribingJson> contexts = generator.apply(event);
        return contexts != null ? contexts : new ArrayList<>();
    }
}
