/*
 * Deferred action that NotificationsManager.runIfEnabled runs to pass a web-link action to the
 * notification helper, returning Unit from invoke.
 */
package notifications;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import helper.NotificationHelper;

import kotlin.Unit;

final class WebLinkRegistration extends Lambda implements kotlin.jvm.functions.Function0 {
    final Function1 action;

    WebLinkRegistration(Function1 action) {
        super(0);
        this.action = action;
    }

    public final void registerWeb() {
        // The helper is looked up when the registration runs, so it reflects the latest setup;
        // this throws if setup never stored one.
        NotificationHelper notificationHelper = NotificationsManager.getNotificationHelper();
        if (notificationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
            notificationHelper = null;
        }
        notificationHelper.registerWebLink(this.action);
    }

    @Override
    public Object invoke() {
        registerWeb();
        return Unit.INSTANCE;
    }
}
