/*
 * Process-wide holder for the application, the client id that init reads from a string resource,
 * and a lazily built LeaderboardRepository. init must run before getAppContext, getClientId or the
 * first getServices call, because the repository factory reads the app context and every
 * repository request reads the client id.
 */
package app.elvinix;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import app.region.ThemeResource;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ElraTecApp {
    public static Application appContext;
    public static String clientId;
    public static final ElraTecApp INSTANCE = new ElraTecApp();
    /**
     * Built by ServicesFactory on the first getServices call and reused after that.
     */
    private static final Lazy services = LazyKt.lazy(ServicesFactory.INSTANCE);

    private ElraTecApp() {
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null, that is, before
     * init or setAppContext has run.
     */
    public final Application getAppContext() {
        Application application = ElraTecApp.appContext;
        if (application != null) {
            return application;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    public final String getClientId() {
        String clientId = ElraTecApp.clientId;
        if (clientId != null) {
            return clientId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clientId");
        return null;
    }

    public final LeaderboardRepository getServices() {
        return (LeaderboardRepository) services.getValue();
    }

    /**
     * Calling init again overwrites both values. A repository already built by getServices keeps
     * the base URL it read the first time, but later requests pick up the new client id.
     */
    public final void init(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        setAppContext(app);
        String string = app.getString(ThemeResource.themeResId);
        Intrinsics.checkNotNullExpressionValue(string, "app.getString(com.incrow…tring.elratec_client_id)");
        setClientId(string);
    }

    public final void setAppContext(Application appContext) {
        Intrinsics.checkNotNullParameter(appContext, "<set-?>");
        ElraTecApp.appContext = appContext;
    }

    public final void setClientId(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "<set-?>");
        ElraTecApp.clientId = clientId;
    }
}
