package auth.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class LogErrorFunction extends FunctionReferenceImpl implements Function1 {

    public static final LogErrorFunction INSTANCE = new LogErrorFunction();

    LogErrorFunction() {
        super(1, wx.a_2.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    /**
     * Only logs through wx.a_2.c. It serves as the error handler where a failure is not posted to
     * any LiveData.
     */
    public final void logError(Throwable th) {
        wx.a_2.c(th);
    }

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }
}
