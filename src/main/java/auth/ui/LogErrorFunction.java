package auth.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class LogErrorFunction extends FunctionReferenceImpl implements Function1 {

    public static final LogErrorFunction INSTANCE = new LogErrorFunction();

    LogErrorFunction() {
        super(1, timber.log.Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    /**
     * Only logs through timber.log.Timber.e. It serves as the error handler where a failure is not posted to
     * any LiveData.
     */
    public final void logError(Throwable th) {
        timber.log.Timber.e(th);
    }

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }
}
