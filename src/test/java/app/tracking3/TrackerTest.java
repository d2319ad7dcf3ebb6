/*
 * Starts a local HTTP server on a free port that takes tracker-protocol POSTs at the tp2 path,
 * parses each body as JSON and queues it. Before each test it also initializes TrackerHolder with
 * Unconfined dispatchers and a fixed config. Each test builds a Tracker aimed at that server, with
 * a token lambda returning a given string, usually an unsigned JWT from jwt. The test then tracks
 * a screen or an event and takes the first queued event that is not one of the tracker's own
 * mobile events. Helpers decode the base64 fields ue_px and cx and pick contexts by part of their
 * schema name.
 */
package app.tracking3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import app.tracker.TrackerHolder;
import app.util.CoroutineDispatchers;

import com.cysanix.tracker2.models.TrackerConfig;
import com.cysanix.tracker2.models.TrackingEvent;
import com.cysanix.tracker2.views.ScreenTrackingHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events tracked on the app's bus reach a collector as Snowplow tracker-protocol JSON. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    /**
     * Filled on the server's handler thread and drained with a timeout by nextAppEvent, so the
     * queue is what carries bodies across threads.
     */
    private final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    /**
     * All four dispatchers are Unconfined, so tracker coroutines start on whichever thread
     * triggers them.
     */
    private final CoroutineDispatchers dispatchers = new CoroutineDispatchers(
            Dispatchers.getUnconfined(), Dispatchers.getUnconfined(), Dispatchers.getUnconfined(), Dispatchers.getUnconfined());
    /**
     * These values come back in the sent events: the app id as aid, the last string as uid, and
     * the version name in the app context, as the first test checks.
     */
    private final TrackerConfig config = new TrackerConfig("1.2.3", 123, "com.example.app", "release", "device-9");
    private HttpServer collector;

    @Before
    public void startCollector() throws Exception {
        // Port 0 asks the OS for a free port, read back later through getAddress; a backlog of 0
        // means the system default.
        collector = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        collector.createContext("/com.snowplowanalytics.snowplow/tp2", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                received.add(new JSONObject(body.toString(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                // A body that is not JSON fails inside the handler thread, so the test then fails
                // on the poll timeout rather than here.
                throw new RuntimeException(e);
            }
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        collector.start();
        // Done before each test so TrackerHolder's bus exists before any Tracker is built; the
        // third test tracks on it before creating one.
        TrackerHolder.INSTANCE.initialize(dispatchers, config);
    }

    @After
    public void stopCollector() {
        // Stopping with zero delay frees the port at once. JUnit makes a new instance per test, so
        // leftover queued bodies do not reach the next test.
        collector.stop(0);
    }

    /**
     * The token lambda takes the continuation parameter and returns the token directly, without
     * suspending; the endpoint uses the local server's actual port.
     */
    private Tracker tracker(String token) {
        return new Tracker(config, continuation -> token, dispatchers, ApplicationProvider.getApplicationContext(), false,
                "http://localhost:" + collector.getAddress().getPort(), true);
    }

    private static String jwt(String claims) {
        // URL-safe, unwrapped and unpadded Base64 is the form JWT segments use, so the header and
        // claims can be read from the token as JWT segments are.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        // The third segment is fixed text; the claims come from the middle segment.
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".sig";
    }

    private static JSONObject decoded(String base64) throws Exception {
        // Decodes a URL-safe base64 event field and parses the text as a single JSON object.
        return new JSONObject(new String(Base64.decode(base64, Base64.URL_SAFE), StandardCharsets.UTF_8));
    }

    /** The next event the collector got that is not one the tracker makes itself (install, lifecycle). */
    private JSONObject nextAppEvent() throws Exception {
        while (true) {
            // Each poll waits up to ten seconds for another request body; a null means nothing
            // more arrived and fails the test.
            JSONObject body = received.poll(10, TimeUnit.SECONDS);
            assertNotNull("the collector got no event", body);
            JSONArray events = body.getJSONArray("data");
            // One body can batch several events, so they are checked in order and the first app
            // event is returned. Bodies holding only tracker-made events are skipped, and the loop
            // polls again.
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                // Events without ue_px always count. An event with ue_px is skipped only if its
                // decoded payload mentions com.snowplowanalytics.mobile.
                if (!event.has("ue_px") || !decoded(event.getString("ue_px")).toString().contains("com.snowplowanalytics.mobile")) {
                    return event;
                }
            }
        }
    }

    private static JSONObject context(JSONObject event, String schemaPart) throws Exception {
        // cx decodes to an envelope whose data array lists contexts as schema and data pairs; the
        // data of the first one whose schema contains schemaPart is returned.
        JSONArray contexts = decoded(event.getString("cx")).getJSONArray("data");
        for (int i = 0; i < contexts.length(); i++) {
            if (contexts.getJSONObject(i).getString("schema").contains(schemaPart)) return contexts.getJSONObject(i).getJSONObject("data");
        }
        // Naming the whole array in the failure shows which contexts did arrive.
        throw new AssertionError("no " + schemaPart + " in " + contexts);
    }

    @Test
    public void screenViewOfAFragmentIsSentWithItsTimingAndTheSignedInUser() throws Exception {
        // The claims give a subject, names and a USER authority, which the auth context checks
        // below read back.
        tracker(jwt("{\"sub\":\"user-1\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"authorities\":[\"ROLE_USER_*\"]}"));
        LifecycleOwner owner = new LifecycleOwner() {
            // A plain LifecycleRegistry asserts it is used on the main thread, which holds for the
            // Robolectric test thread.
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        new ScreenTrackingHelper(lifecycle, new TrackingEvent.Screen.Data("Videos", "v-7", null));
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // 60 ms keeps the visit above the 30 ms floor that the duration check below relies on.
        Thread.sleep(60);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);

        JSONObject event = nextAppEvent();
        // "ue" is the tracker-protocol code for a self-describing event, whose payload travels in
        // ue_px.
        assertEquals("ue", event.getString("e"));
        assertEquals("com.example.app", event.getString("aid"));
        assertEquals("device-9", event.getString("uid"));
        // ue_px decodes to an envelope whose data is the schema-tagged view event; that object's
        // own data holds the timing fields.
        JSONObject view = decoded(event.getString("ue_px")).getJSONObject("data");
        assertEquals("iglu:com.cysanix/app_view_timings_context/jsonschema/4-0-0", view.getString("schema"));
        JSONObject timing = view.getJSONObject("data");
        assertEquals("Videos", timing.getString("name"));
        assertEquals("v-7", timing.getString("contentId"));
        assertTrue(timing.getLong("duration") >= 30);
        // startTime must be UTC in ISO-8601 form with three millisecond digits and a Z suffix.
        assertTrue(timing.getString("startTime").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z"));
        JSONObject auth = context(event, "elratec_auth_context");
        assertEquals("user-1", auth.getString("userId"));
        assertEquals("Lee", auth.getString("lastName"));
        // The USER-authority token expects anonymous false, while the ROLE_ANONYMOUS token in the
        // third test expects true.
        assertEquals(false, auth.getBoolean("anonymous"));
        assertEquals("1.2.3", context(event, "app_context").getString("versionName"));
    }

    @Test
    public void aScreenUpdatedWithItsNewsCategorySendsTheCategory() throws Exception {
        tracker(jwt("{\"sub\":\"guest\",\"authorities\":[\"ROLE_ANONYMOUS_*\"]}"));
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> null);
        ScreenTrackingHelper helper = new ScreenTrackingHelper(lifecycle, new TrackingEvent.Screen.Data("News List"));
        // updateData gets the current data and returns the replacement. Here the screen name is
        // kept and the label, category id and category name are set, leaving the other fields
        // null.
        helper.updateData(data -> new TrackingEvent.Screen.Data(data.getScreenName(), null, null, "Round Preview", null, "match-reports", "Match reports"));
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        Thread.sleep(60);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);

        JSONObject timing = decoded(nextAppEvent().getString("ue_px")).getJSONObject("data").getJSONObject("data");
        assertEquals("News List", timing.getString("name"));
        assertEquals("Round Preview", timing.getString("label"));
        assertEquals("match-reports", timing.getString("cmsCategory"));
        assertEquals("Match reports", timing.getString("categoryName"));
        // JSONObject.has is true for a key holding JSON null, so this requires those fields to be
        // left out of the payload entirely.
        assertTrue(!timing.has("action") && !timing.has("contentId"));
    }

    @Test
    public void aScreenShownUnder30MsIsNotSentAndEventsTrackedBeforeTheTrackerWaitForIt() throws Exception {
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> null);
        new ScreenTrackingHelper(lifecycle, new TrackingEvent.Screen.Data("Too short", null, null));
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Pausing right after resuming keeps the visit under the floor, so no view timing should
        // be sent.
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        // Tracked on the bus before any Tracker exists, so the event has to be held until the
        // tracker below is built.
        TrackerHolder.INSTANCE.getTrackingEventBus().track(
                new TrackingEvent.Structured("favourite_team", "select_favourite_team", "12", "Saints"));

        tracker(jwt("{\"sub\":\"guest\",\"authorities\":[\"ROLE_ANONYMOUS_*\"]}"));

        // The first app event is the structured one, so the short screen sent nothing ahead of it.
        JSONObject event = nextAppEvent();
        // "se" marks a structured event; its four values map in order to se_ca, se_ac, se_la and
        // se_pr.
        assertEquals("se", event.getString("e"));
        assertEquals("favourite_team", event.getString("se_ca"));
        assertEquals("select_favourite_team", event.getString("se_ac"));
        assertEquals("12", event.getString("se_la"));
        assertEquals("Saints", event.getString("se_pr"));
        assertEquals(true, context(event, "elratec_auth_context").getBoolean("anonymous"));
    }

    @Test
    public void anUnreadableTokenSendsTheEventWithoutAnAuthContext() throws Exception {
        // This token is not three dot-separated segments, so no claims can be read from it, yet
        // the event is still expected to be sent.
        tracker("not-a-jwt");
        TrackerHolder.INSTANCE.getTrackingEventBus().track(
                new TrackingEvent.WebLink("Shop", "https://shop.example/", null, null));

        JSONObject event = nextAppEvent();
        JSONObject link = decoded(event.getString("ue_px")).getJSONObject("data");
        assertEquals("iglu:com.cysanix/web_link_context/jsonschema/1-0-0", link.getString("schema"));
        assertEquals("https://shop.example/", link.getJSONObject("data").getString("url"));
        // The check runs on the whole decoded cx text, so the auth schema name must not appear in
        // any context.
        assertTrue(!decoded(event.getString("cx")).toString().contains("elratec_auth_context"));
    }
}
