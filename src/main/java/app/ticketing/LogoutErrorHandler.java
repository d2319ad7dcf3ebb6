/*
 * Shared single-argument lambda that logs a logout failure through Timber at error level.
 */
package app.ticketing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogoutErrorHandler extends Lambda implements Function1 {
    public static final LogoutErrorHandler INSTANCE = new LogoutErrorHandler();

    LogoutErrorHandler() {
        super(1);
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        timber.log.Timber.e(th, "Failed to get logout from ICAuth");
    }

    /**
     * Function1 bridge that casts the argument to Throwable, logs it, and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
