/*
 * Process-wide notification setup and registration point built on static state. setup stores the
 * preferences, the two deeplink keys and the helper, then starts the helper with a SetupCallback
 * that sets enabled and runs the optional action callback. Deep-link and web-link registrations go
 * through runIfEnabled and are refused until that has happened. addUserChangedCallback and the key
 * getters only need setup to have stored their values.
 */
package notifications;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import app.error2.ContentException;

import kotlin.jvm.internal.Intrinsics;

import helper.NotificationHelper;

public final class NotificationsManager {
    /**
     * Starts false; SetupCallback turns it on when the helper calls back after setup.
     */
    private static boolean enabled;
    private static NotificationHelper notificationHelper;
    public static String deeplinkIdentifier;
    public static String legacyDeeplinkKey;
    public static SharedPreferences sharedPreferences;
    public static final NotificationsManager INSTANCE = new NotificationsManager();

    private NotificationsManager() {
    }

    public static final NotificationHelper getNotificationHelper() {
        return notificationHelper;
    }

    public static final void setEnabled(boolean z) {
        enabled = z;
    }

    // Runs the callback only after the helper has finished its setup.
    private final void runIfEnabled(kotlin.jvm.functions.Function0 callback) {
        // While not enabled, this throws ContentException to the caller instead of queueing the
        // registration. The catch passes that exception, or any exception from the callback, on
        // through sneakyThrow without wrapping it.
        try {
            if (!enabled) {
                throw new ContentException();
            }
            callback.invoke();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Default-argument bridge. Mask bit 2 replaces legacyDeeplinkKey with "screenKey" and bit 16
     * replaces actionCallback with null, so mask 18 applies both. deeplinkIdentifier and helper
     * are always taken as passed.
     */
    public static void setup$default(NotificationsManager notificationsManager, Application application, String legacyDeeplinkKey, String deeplinkIdentifier, NotificationHelper helper, kotlin.jvm.functions.Function0 actionCallback, int mask, Object obj) {
        if ((mask & 2) != 0) {
            legacyDeeplinkKey = "screenKey";
        }
        notificationsManager.setup(application, legacyDeeplinkKey, deeplinkIdentifier, helper, (mask & 16) != 0 ? null : actionCallback);
    }

    public final void addUserChangedCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        NotificationHelper helper = notificationHelper;
        // Gated only by setup having stored a helper, not by enabled; before setup it throws
        // UninitializedPropertyAccessException.
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
            helper = null;
        }
        helper.addOnUserChangedCallback(callback);
    }

    /**
     * Throws UninitializedPropertyAccessException until setup or the setter has stored a value;
     * getLegacyDeeplinkKey behaves the same way.
     */
    public final String getDeeplinkIdentifier() {
        String str = deeplinkIdentifier;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deeplinkIdentifier");
        return null;
    }

    public final String getLegacyDeeplinkKey() {
        String str = legacyDeeplinkKey;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("legacyDeeplinkKey");
        return null;
    }

    public final void setup(Application application, String legacyDeeplinkKey2, String deeplinkIdentifier2, NotificationHelper notificationHelper2, kotlin.jvm.functions.Function0 actionCallback) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(legacyDeeplinkKey2, "legacyDeeplinkKey");
        Intrinsics.checkNotNullParameter(deeplinkIdentifier2, "deeplinkIdentifier");
        Intrinsics.checkNotNullParameter(notificationHelper2, "helper");
        // Mode 0 is Context.MODE_PRIVATE, and repeated setup calls reuse the same named
        // preferences file.
        SharedPreferences sharedPreferences2 = application.getSharedPreferences("NOTIFICATIONS_PREFS", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "application.getSharedPreferences(PREFS, 0)");
        setSharedPreferences(sharedPreferences2);
        setLegacyDeeplinkKey(legacyDeeplinkKey2);
        setDeeplinkIdentifier(deeplinkIdentifier2);
        // The helper is stored before its setup call. Registrations made from the action callback
        // therefore find it through getNotificationHelper, even if the helper runs that callback
        // during this call.
        notificationHelper = notificationHelper2;
        if (notificationHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
            notificationHelper2 = null;
        }
        // enabled stays false until the helper invokes this SetupCallback, and the helper decides
        // when that happens.
        notificationHelper2.setup(new SetupCallback(actionCallback));
    }

    public final void registerDeepLinkHandler(Function1 handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        runIfEnabled(new DeepLinkRegistration(handler));
    }

    public final void registerWebLink(Function1 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        runIfEnabled(new WebLinkRegistration(action));
    }

    public final void setDeeplinkIdentifier(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        deeplinkIdentifier = str;
    }

    public final void setLegacyDeeplinkKey(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        legacyDeeplinkKey = str;
    }

    public final void setSharedPreferences(SharedPreferences sharedPreferences2) {
        Intrinsics.checkNotNullParameter(sharedPreferences2, "<set-?>");
        sharedPreferences = sharedPreferences2;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
