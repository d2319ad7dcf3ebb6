/*
 * Holds process-wide configuration as static state. init stores the Application and reads the
 * client id string resource into two static fields. getPredictor builds a LeagueRepository through
 * PredictorInitializer on its first call and returns that same instance afterwards. Call init
 * before any getter, because the lazy initializer itself reads the app context.
 */
package app.config;

import android.app.Application;

import app.predictor.LeagueRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppConfig {
    /**
     * Both fields stay null until init runs. While they are null, the getters reach Intrinsics.throwUninitializedPropertyAccessException
     * instead of returning a value.
     */
    public static Application appContext;
    public static String clientId;

    public static final AppConfig INSTANCE = new AppConfig();
    /**
     * LazyKt.lazy with one argument uses the synchronized mode, so the repository is built once
     * even if several threads call getPredictor at the same moment.
     */
    private static final Lazy predictorLazy = LazyKt.lazy(PredictorInitializer.INSTANCE);

    private AppConfig() {
    }

    public final Application getAppContext() {
        Application application = appContext;
        if (application != null) {
            return application;
        }
        // This call always throws, so the following return is never reached at runtime.
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    public final String getClientId() {
        String str = clientId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clientId");
        return null;
    }

    public final LeagueRepository getPredictor() {
        return (LeagueRepository) predictorLazy.getValue();
    }

    /**
     * The context is stored before the client id is read from it, so getAppContext already works
     * once the resource lookup runs.
     */
    public final void init(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        setAppContext(app);
        String string = app.getString(ResourceIds.elratecClientId);
        Intrinsics.checkNotNullExpressionValue(string, "app.getString(R.string.elratec_client_id)");
        setClientId(string);
    }

    public final void setAppContext(Application application) {
        Intrinsics.checkNotNullParameter(application, "<set-?>");
        appContext = application;
    }

    public final void setClientId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        clientId = str;
    }
}
