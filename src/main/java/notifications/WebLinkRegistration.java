package notifications;

import dt.l_2;

import et.t_2;
import et.u_2;

import helper.NotificationHelper;

import rs.k0_2;

/**
 * Works like the deep link registration: it runs only through runIfEnabled and fetches the current
 * helper when invoked.
 */
final class WebLinkRegistration extends u_2 implements dt.a_2 {
    final l_2 action;

    WebLinkRegistration(l_2 action) {
        super(0);
        this.action = action;
    }

    public final void registerWeb() {
        NotificationHelper notificationHelper = NotificationsManager.getNotificationHelper();
        if (notificationHelper == null) {
            t_2.u("notificationHelper");
            notificationHelper = null;
        }
        notificationHelper.registerWebLink(this.action);
    }

    @Override
    public Object invoke() {
        registerWeb();
        return k0_2.a;
    }
}
