package notifications;

import et.u_2;

import rs.k0_2;

/**
 * Run by the helper when its setup completes. It enables registrations before invoking the
 * optional action callback, so that callback may register handlers.
 */
final class SetupCallback extends u_2 implements dt.a_2 {
    final dt.a_2 callback;

    SetupCallback(dt.a_2 callback) {
        super(0);
        this.callback = callback;
    }

    public final void runCallback() {
        NotificationsManager.setEnabled(true);
        dt.a_2 actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    @Override
    public Object invoke() {
        runCallback();
        return k0_2.a;
    }
}
