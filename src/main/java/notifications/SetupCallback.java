/*
 * Completion callback passed to the notification helper's setup. When invoked, it first marks
 * notifications enabled, so the optional action callback can already register links, and then runs
 * that action if one was given.
 */
package notifications;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SetupCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 callback;

    SetupCallback(kotlin.jvm.functions.Function0 callback) {
        super(0);
        this.callback = callback;
    }

    public final void runCallback() {
        NotificationsManager.setEnabled(true);
        kotlin.jvm.functions.Function0 actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    @Override
    public Object invoke() {
        runCallback();
        return Unit.INSTANCE;
    }
}
