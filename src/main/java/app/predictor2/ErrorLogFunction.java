package app.predictor2;

import dt.l_2;

import et.q_2;

import rs.k0_2;

import wx.a_2;

/**
 * Shared single instance used as the error handler for the odds-visibility call in
 * onQuestionsLoaded.
 */
final class ErrorLogFunction extends q_2 implements l_2 {

    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    ErrorLogFunction() {
        super(1, a_2.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    public final void logError(Throwable error) {
        a_2.c(error);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a Throwable throws ClassCastException.
        logError((Throwable) p1);

        return k0_2.a;
    }

}
