/*
 * Keeps process-wide settings in static fields: an Application, a debug flag and the chosen
 * Bookmaker, all set through init. It also serves an OddsRepository that ServiceFactory builds
 * lazily on the first getService call and that is kept for later calls. Because that build reads
 * the Application and the debug flag, init has to run before getService. Later init calls do not
 * change values already passed into a built repository.
 */
package betting;

import android.app.Application;

import betting.repository.OddsRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BettingSdk {
    private static Application appContext;
    private static boolean debugMode;

    public static final BettingSdk INSTANCE = new BettingSdk();
    private static final Lazy serviceLazy = LazyKt.lazy(ServiceFactory.INSTANCE);

    public static Bookmaker bettingClient;

    private BettingSdk() {
    }

    public static final Application getAppContext() {
        return appContext;
    }

    public final Bookmaker getBettingClient() {
        Bookmaker bookmaker = bettingClient;
        if (bookmaker != null) {
            return bookmaker;
        }
        // When no client was set, Intrinsics.throwUninitializedPropertyAccessException is called with the field name, and null is returned if
        // that call comes back.
        Intrinsics.throwUninitializedPropertyAccessException("bettingClient");
        return null;
    }

    public static final boolean getDebugMode() {
        return debugMode;
    }

    public final OddsRepository getService() {
        return (OddsRepository) serviceLazy.getValue();
    }

    /**
     * A null bookmaker leaves any earlier bettingClient in place rather than clearing it, while a
     * null application is rejected by the parameter check.
     */
    public final void init(Application application, Bookmaker bookmaker, boolean debugMode) {
        Intrinsics.checkNotNullParameter(application, "appContext");
        appContext = application;
        if (bookmaker != null) {
            setBettingClient(bookmaker);
        }
        BettingSdk.debugMode = debugMode;
    }

    public final void setBettingClient(Bookmaker bookmaker) {
        Intrinsics.checkNotNullParameter(bookmaker, "<set-?>");
        bettingClient = bookmaker;
    }
}
