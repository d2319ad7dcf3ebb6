package app.elvinix;

import android.app.Application;

import et.t_2;

import app.region.ThemeResource;

import rs.m_2;
import rs.n_2;

public final class ElraTecApp {
    public static Application appContext;
    public static String clientId;
    public static final ElraTecApp INSTANCE = new ElraTecApp();
    /**
     * ServicesFactory reads the app context, so init has to run before the first getServices call.
     */
    private static final m_2 services = n_2.a(ServicesFactory.INSTANCE);

    private ElraTecApp() {
    }

    public final Application getAppContext() {
        Application application = ElraTecApp.appContext;
        if (application != null) {
            return application;
        }
        t_2.u("appContext");
        return null;
    }

    /**
     * Null until init or setClientId runs. Every leaderboard request reads this value.
     */
    public final String getClientId() {
        String clientId = ElraTecApp.clientId;
        if (clientId != null) {
            return clientId;
        }
        t_2.u("clientId");
        return null;
    }

    public final LeaderboardRepository getServices() {
        return (LeaderboardRepository) services.getValue();
    }

    /**
     * Sets the context first, then reads the client id from the app's own resources.
     */
    public final void init(Application app) {
        t_2.g(app, "app");
        setAppContext(app);
        String string = app.getString(ThemeResource.themeResId);
        t_2.f(string, "app.getString(com.incrow…tring.elratec_client_id)");
        setClientId(string);
    }

    public final void setAppContext(Application appContext) {
        t_2.g(appContext, "<set-?>");
        ElraTecApp.appContext = appContext;
    }

    public final void setClientId(String clientId) {
        t_2.g(clientId, "<set-?>");
        ElraTecApp.clientId = clientId;
    }
}
