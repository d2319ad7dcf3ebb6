/*
 * A one-argument Kotlin function object, registered as a reference to Timber's e(Throwable), that
 * logs the Throwable it receives and returns Unit; PredictorViewModel passes INSTANCE as the error
 * handler when it checks odds visibility.
 */
package app.predictor2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import timber.log.Timber;

final class OddsErrorLogFunction extends FunctionReferenceImpl implements Function1 {

    public static final OddsErrorLogFunction INSTANCE = new OddsErrorLogFunction();

    OddsErrorLogFunction() {
        super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    public final void logError(Throwable error) {
        Timber.e(error);
    }

    @Override
    public Object invoke(Object p1) {
        logError((Throwable) p1);

        return Unit.INSTANCE;
    }

}
