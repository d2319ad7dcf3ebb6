/*
 * Deferred action that NotificationsManager runs through runIfEnabled to hand a deep-link handler
 * to the notification helper; invoke does the registration and returns Unit.
 */
package notifications;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import helper.NotificationHelper;

import kotlin.Unit;

final class DeepLinkRegistration extends Lambda implements kotlin.jvm.functions.Function0 {
    final Function1 handler;

    DeepLinkRegistration(Function1 handler) {
        super(0);
        this.handler = handler;
    }

    public final void registerDeepLink() {
        // Looks up the helper when the action runs, not when it is built, and throws if setup has
        // never stored one.
        NotificationHelper notificationHelper = NotificationsManager.getNotificationHelper();
        if (notificationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
            notificationHelper = null;
        }
        notificationHelper.registerDeepLinkHandler(this.handler);
    }

    @Override
    public Object invoke() {
        registerDeepLink();
        return Unit.INSTANCE;
    }
}
