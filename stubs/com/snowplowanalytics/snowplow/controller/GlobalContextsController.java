// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The contexts attached to every event, each under a tag. */
public class GlobalContextsController {
    private final Map<String, GlobalContext> contexts = new LinkedHashMap<>();

    /** Adds a context under a new tag; false (and nothing added) when the tag is taken. */
    public synchronized boolean add(String tag, GlobalContext context) {
        if (contexts.containsKey(tag)) return false;
        contexts.put(tag, context);
        return true;
    }

    synchronized List<GlobalContext> all() {
        return new ArrayList<>(contexts.values());
    }
}
