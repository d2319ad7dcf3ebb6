package app.config;

import android.app.Application;

import app.predictor.LeagueRepository;

import et.Intrinsics;

import rs.Lazy;
import rs.LazyKt;

public final class AppConfig {
    /**
     * Both fields stay null until init runs. While they are null, the getters reach Intrinsics.u
     * instead of returning a value.
     */
    public static Application appContext;
    public static String clientId;

    public static final AppConfig INSTANCE = new AppConfig();
    /**
     * Built on the first getPredictor call. PredictorInitializer reads appContext, so init must
     * have run before that call.
     */
    private static final Lazy predictorLazy = LazyKt.a(PredictorInitializer.INSTANCE);

    private AppConfig() {
    }

    public final Application getAppContext() {
        Application application = appContext;
        if (application != null) {
            return application;
        }
        Intrinsics.u("appContext");
        return null;
    }

    public final String getClientId() {
        String str = clientId;
        if (str != null) {
            return str;
        }
        Intrinsics.u("clientId");
        return null;
    }

    public final LeagueRepository getPredictor() {
        return (LeagueRepository) predictorLazy.getValue();
    }

    /**
     * Sets both fields from the given Application. Call it before any getter or getPredictor.
     */
    public final void init(Application app) {
        Intrinsics.g(app, "app");
        setAppContext(app);
        String string = app.getString(ResourceIds.elratecClientId);
        Intrinsics.f(string, "app.getString(R.string.elratec_client_id)");
        setClientId(string);
    }

    public final void setAppContext(Application application) {
        Intrinsics.g(application, "<set-?>");
        appContext = application;
    }

    public final void setClientId(String str) {
        Intrinsics.g(str, "<set-?>");
        clientId = str;
    }
}
