// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/** A self-describing event (e=ue): its data, wrapped in the unstruct_event envelope. */
public class SelfDescribing extends Event {
    static final String UNSTRUCT_SCHEMA = "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0";
    private final SelfDescribingJson eventData;

    public SelfDescribing(SelfDescribingJson eventData) {
        this.eventData = eventData;
    }

    @Override
    public void addToPayload(Map<String, Object> payload, boolean base64) {
        payload.put("e", "ue");
        String json = new JSONObject(new SelfDescribingJson(UNSTRUCT_SCHEMA, eventData.getMap()).getMap()).toString();
        if (base64) {
            payload.put("ue_px", Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
        } else {
            payload.put("ue_pr", json);
        }
    }
}
