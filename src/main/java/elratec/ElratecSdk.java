/*
 * Process-wide holder for the Application and the client id, plus two lazily built repositories.
 * initialize stores both values, and the first read of either repository runs its initializer,
 * which depends on them.
 */
package elratec;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.rules.RulesFetcher;

import prizes.PrizeSource;

public final class ElratecSdk {
    private static Application appContext;
    public static String clientId;
    public static final ElratecSdk INSTANCE = new ElratecSdk();
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build only one instance. An
     * initializer that throws is not cached and runs again on the next read.
     */
    private static final Lazy elratecRepository = LazyKt.lazy(ElratecRepositoryInitializer.INSTANCE);
    private static final Lazy contentRepository = LazyKt.lazy(ContentRepositoryInitializer.INSTANCE);

    private ElratecSdk() {
    }

    public static final Application getAppContext() {
        return appContext;
    }

    public final String getClientId() {
        String str = clientId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clientId");
        return null;
    }

    public final PrizeSource getElratecRepository() {
        return (PrizeSource) elratecRepository.getValue();
    }

    public final RulesFetcher getContentRepository() {
        return (RulesFetcher) contentRepository.getValue();
    }

    /**
     * Must run before either repository is first read; a repository already built keeps the
     * context and client id it saw at that time.
     */
    public final void initialize(Application appContext2) {
        Intrinsics.checkNotNullParameter(appContext2, "appContext");
        appContext = appContext2;
        ElratecSdk elratecSdk = INSTANCE;
        String string = appContext2.getString(StringIds.stringClientId);
        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.string.elratec_client_id)");
        elratecSdk.setClientId(string);
    }

    public final void setClientId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        clientId = str;
    }
}
