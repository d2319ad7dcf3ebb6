package notifications;

import dt.l_2;

import et.t_2;
import et.u_2;

import helper.NotificationHelper;

import rs.k0_2;

/**
 * Deferred work run through runIfEnabled. It reads the helper at run time, so it uses whichever
 * helper the latest setup stored.
 */
final class DeepLinkRegistration extends u_2 implements dt.a_2 {
    final l_2 handler;

    DeepLinkRegistration(l_2 handler) {
        super(0);
        this.handler = handler;
    }

    public final void registerDeepLink() {
        NotificationHelper notificationHelper = NotificationsManager.getNotificationHelper();
        if (notificationHelper == null) {
            t_2.u("notificationHelper");
            notificationHelper = null;
        }
        notificationHelper.registerDeepLinkHandler(this.handler);
    }

    @Override
    public Object invoke() {
        registerDeepLink();
        return k0_2.a;
    }
}
