package app.poll;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import bridgeevent.BridgeEvent;

/**
 * Process-wide holder for bridge UI settings. configure must run before getBridgeFormWebBaseUrl or
 * getUserFacingAppName, or those getters reach Intrinsics.throwUninitializedPropertyAccessException.
 */
public final class BridgeUICompose {

    public static final BridgeUICompose INSTANCE = new BridgeUICompose();

    /**
     * Until setEventHandler runs, every dispatched event counts as unhandled, because the no-op
     * predicate always answers false.
     */
    private static kotlin.jvm.functions.Function1 eventPredicate = NoOpEventPredicate.INSTANCE;

    /**
     * Until setRenderer runs, useCustomRenderer always returns false.
     */
    private static Function4 renderer = NoOpRenderer.INSTANCE;

    private static String apiKey;

    private static String apiToken;

    public static String bridgeFormWebBaseUrl;

    private static String userFacingAppName;
    public static final int DEFAULT_FLAGS = 8;

    private BridgeUICompose() {
    }

    public final String getApiToken() {
        return apiToken;
    }

    public final String getBridgeFormWebBaseUrl() {
        String url = bridgeFormWebBaseUrl;
        if (url != null) {
            return url;
        }
        // Only reached while the field is still null, so the null return follows Intrinsics.throwUninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("bridgeFormWebBaseUrl");
        return null;
    }

    public final String getApiKey() {
        return apiKey;
    }

    public final String getUserFacingAppName() {
        String name = userFacingAppName;
        if (name != null) {
            return name;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userFacingAppName");
        return null;
    }

    /**
     * A false answer from the predicate means no handler took the event. Only then is the message
     * passed to timber.log.Timber.e.
     */
    public static void sendEvent(BridgeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!((Boolean) eventPredicate.invoke(event)).booleanValue()) {
            timber.log.Timber.e("No Event handler has been registered for " + event);
        }
    }

    /**
     * Passes a hero block's tap to the app's bridge event handler: an author's link opens on the web,
     * a video hero plays its video.
     */
    public final void onEvent(events.BridgeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof events.BridgeEvent.OpenLink) {
            sendEvent(new BridgeEvent.Link(((events.BridgeEvent.OpenLink) event).getUrl()));
        } else if (event instanceof events.BridgeEvent.OpenBlock) {
            sendEvent(new BridgeEvent.Media.Stream(((events.BridgeEvent.OpenBlock) event).getVideoId()));
        }
    }

    /**
     * Only userFacingAppName goes through Intrinsics.checkNotNullParameter here. apiKey and apiToken are stored as given, so
     * their getters may return null.
     */
    public final void configure(boolean staging, String apiKey2, String userFacingAppName2, String apiToken2) {
        Intrinsics.checkNotNullParameter(userFacingAppName2, "userFacingAppName");
        apiKey = apiKey2;
        // Goes through the setter rather than the field, so the setter's argument check also
        // applies here.
        setBridgeFormWebBaseUrl(staging ? "https://forms-stage.example/" : "https://forms.example/");
        userFacingAppName = userFacingAppName2;
        apiToken = apiToken2;
    }

    public final void setRenderer(Function4 renderer2) {
        Intrinsics.checkNotNullParameter(renderer2, "renderer");
        renderer = renderer2;
    }

    public static void setEventHandler(kotlin.jvm.functions.Function1 eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        eventPredicate = eventListener;
    }

    public final void setBridgeFormWebBaseUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        bridgeFormWebBaseUrl = str;
    }

    /**
     * Returns whatever the renderer returns. The renderer's changed value keeps only bits 0x70 and
     * adds 8. For example, changed 0x7F gives 0x78. composer.e is closed by composer.M on the one
     * return path.
     */
    public final boolean useCustomRenderer(ContentBlock contentBlock, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        boolean booleanValue;
        Intrinsics.checkNotNullParameter(contentBlock, "contentBlock");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        composer.startReplaceableGroup(969760033);
        // X and W run under the same androidx.compose.runtime.ComposerKt.isTraceInProgress() test, so they stay paired.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(969760033, changed, -1,
                    "com.cysanix.bridge.ui.compose.ICBridgeUICompose.useCustomRenderer (ICBridgeUICompose.kt:54)");
        }
        // Only the modifier's change bits are passed on to the renderer.
        booleanValue = (Boolean) renderer.invoke(contentBlock, modifier, composer, changed & 0x70 | 8);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return booleanValue;
    }

    /**
     * Accepts any event and answers false, so sendEvent reports every event as having no
     * handler.
     */
    static final class NoOpEventPredicate extends Lambda implements kotlin.jvm.functions.Function1 {
        public static final NoOpEventPredicate INSTANCE = new NoOpEventPredicate();

        NoOpEventPredicate() {
            super(1);
        }

        public final Boolean invoke(BridgeEvent it) {
            Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
            return Boolean.FALSE;
        }

        /**
         * The cast throws ClassCastException for anything that is not a BridgeEvent.
         */
        @Override
        public Object invoke(Object o) {
            return invoke((BridgeEvent) o);
        }
    }

    /**
     * Draws nothing and returns false. It still opens and closes its own composer group.
     */
    static final class NoOpRenderer extends Lambda implements Function4 {
        public static final NoOpRenderer INSTANCE = new NoOpRenderer();

        NoOpRenderer() {
            super(4);
        }

        /**
         * The fourth argument must be a Number. Its intValue becomes changed.
         */
        @Override
        public Object invoke(Object o, Object o1, Object o2, Object o3) {
            return render((ContentBlock) o, (androidx.compose.ui.Modifier) o1, (androidx.compose.runtime.Composer) o2, ((Number) o3).intValue());
        }

        public final Boolean render(ContentBlock contentBlock, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(contentBlock, "$anonymous$parameter$0$");
            Intrinsics.checkNotNullParameter(modifier, "$anonymous$parameter$1$");
            composer.startReplaceableGroup(-1157190582);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1157190582, changed, -1,
                        "com.cysanix.bridge.ui.compose.ICBridgeUICompose.customRenderer.<anonymous> (ICBridgeUICompose.kt:17)");
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return Boolean.FALSE;
        }
    }
}
