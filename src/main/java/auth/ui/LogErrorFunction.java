package auth.ui;

import dt.l_2;

import et.q_2;

import rs.k0_2;

final class LogErrorFunction extends q_2 implements l_2 {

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
        return k0_2.a;
    }
}
