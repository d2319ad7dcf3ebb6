// Stand-in for the Snowplow Android tracker (com.snowplowanalytics:snowplow-android-tracker),
// which this build can't fetch: only the members the app calls, doing the work they name.
package com.snowplowanalytics.snowplow.controller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.event.Event;
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import network.NetworkConfig;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One tracker: builds the tracker-protocol payload of each event (with the global and the
 * configured contexts) on its own thread and POSTs it as JSON to the collector's tp2 path.
 * Events that could not be sent are kept and go again with the next send.
 */
public class TrackerController {
    static final String PAYLOAD_SCHEMA = "iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4";
    static final String CONTEXTS_SCHEMA = "iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-1";
    static final String POST_PATH = "/com.snowplowanalytics.snowplow/tp2";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Context context;
    private final String namespace;
    private final NetworkConfiguration network;
    private final TrackerConfiguration tracker;
    private final SubjectConfiguration subject;
    private final GlobalContextsController globalContexts = new GlobalContextsController();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The app's shared client, so that the stub.server setting reaches the collector too. */
    private final OkHttpClient client = NetworkConfig.INSTANCE.httpClient();
    /**
     * Kept events live only in this list, so any not yet sent are lost when the process ends; the
     * library's tracker stores its events in an on-device SQLite database.
     */
    private final List<Map<String, Object>> unsent = new ArrayList<>();
    private final String sessionId = UUID.randomUUID().toString();
    private volatile boolean paused;

    public TrackerController(Context context, String namespace, NetworkConfiguration network, TrackerConfiguration tracker, SubjectConfiguration subject) {
        this.context = context;
        this.namespace = namespace;
        this.network = network;
        this.tracker = tracker;
        this.subject = subject;
    }

    public GlobalContextsController getGlobalContexts() {
        return globalContexts;
    }

    /** Stops tracking: events tracked while paused are dropped. */
    public void pause() {
        // This stub has no resume, so a paused tracker stays paused for good; the library's
        // TrackerController offers resume.
        paused = true;
    }

    /** Queues the event for sending; returns its event id, or null when the tracker is paused. */
    public UUID track(Event event) {
        if (paused) return null;
        UUID eventId = UUID.randomUUID();
        long deviceTime = System.currentTimeMillis();
        executor.execute(() -> send(buildPayload(event, eventId, deviceTime)));
        return eventId;
    }

    private Map<String, Object> buildPayload(Event event, UUID eventId, long deviceTime) {
        Map<String, Object> payload = new LinkedHashMap<>();
        event.addToPayload(payload, tracker.base64encoding);
        payload.put("eid", eventId.toString());
        payload.put("dtm", String.valueOf(deviceTime));
        payload.put("p", "mob");
        payload.put("tna", namespace);
        payload.put("aid", tracker.appId);
        if (subject != null && subject.userId != null) payload.put("uid", subject.userId);

        List<Object> contexts = new ArrayList<>();
        for (GlobalContext globalContext : globalContexts.all()) {
            for (SelfDescribingJson json : globalContext.generateContexts(event)) contexts.add(json.getMap());
        }
        contexts.addAll(configuredContexts());
        if (!contexts.isEmpty()) {
            String json = new JSONObject(new SelfDescribingJson(CONTEXTS_SCHEMA, contexts).getMap()).toString();
            if (tracker.base64encoding) {
                payload.put("cx", Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
            } else {
                payload.put("co", json);
            }
        }
        return payload;
    }

    private List<Object> configuredContexts() {
        List<Object> contexts = new ArrayList<>();
        if (tracker.sessionContext) {
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("sessionId", sessionId);
            session.put("userId", com.snowplowanalytics.snowplow.Snowplow.installId(context));
            // Every event gets session index 1, no previous session and one session id for the
            // life of this object; the library starts new sessions after foreground and background
            // timeouts and counts them up.
            session.put("sessionIndex", 1);
            session.put("previousSessionId", JSONObject.NULL);
            session.put("storageMechanism", "LOCAL_STORAGE");
            contexts.add(new SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/client_session/jsonschema/1-0-1", session).getMap());
        }
        if (tracker.platformContext) {
            Map<String, Object> mobile = new LinkedHashMap<>();
            mobile.put("osType", "android");
            mobile.put("osVersion", String.valueOf(Build.VERSION.RELEASE));
            mobile.put("deviceManufacturer", String.valueOf(Build.MANUFACTURER));
            mobile.put("deviceModel", String.valueOf(Build.MODEL));
            contexts.add(new SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-1", mobile).getMap());
        }
        if (tracker.applicationContext) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                Map<String, Object> application = new LinkedHashMap<>();
                application.put("version", String.valueOf(info.versionName));
                application.put("build", String.valueOf(info.versionCode));
                contexts.add(new SelfDescribingJson("iglu:com.snowplowanalytics.mobile/application/jsonschema/1-0-0", application).getMap());
            } catch (Exception e) {
                Log.w("Snowplow", "No package info for the application context", e);
            }
        }
        return contexts;
    }

    /** Sends the event with any that failed before; what fails again is kept for the next send. */
    private void send(Map<String, Object> payload) {
        // Events kept after a failure go again only when another event is tracked, all in one
        // request of at most 500; the library's emitter retries by itself and splits batches by
        // byte size.
        unsent.add(payload);
        if (unsent.size() > 500) unsent.remove(0);
        long sentTime = System.currentTimeMillis();
        JSONArray data = new JSONArray();
        for (Map<String, Object> event : unsent) {
            Map<String, Object> withSentTime = new LinkedHashMap<>(event);
            withSentTime.put("stm", String.valueOf(sentTime));
            data.put(new JSONObject(withSentTime));
        }
        String body = new JSONObject(new SelfDescribingJson(PAYLOAD_SCHEMA, data).getMap()).toString();
        Request request = new Request.Builder().url(network.endpoint + POST_PATH).post(RequestBody.create(body, JSON)).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) unsent.clear();
            else Log.w("Snowplow", "Collector answered " + response.code() + "; " + unsent.size() + " event(s) kept");
        } catch (Exception e) {
            Log.w("Snowplow", "Could not reach the collector; " + unsent.size() + " event(s) kept", e);
        }
    }
}
