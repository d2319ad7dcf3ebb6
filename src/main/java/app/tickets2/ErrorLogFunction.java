/*
 * Shared function object that logs a Throwable with Timber.e and returns Unit, for callers that
 * expect a one-argument Kotlin function.
 */
package app.tickets2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import timber.log.Timber;

final class ErrorLogFunction extends FunctionReferenceImpl implements Function1 {
   public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

   ErrorLogFunction() {
      // Arity 1, together with Timber's method name and JVM signature, describes the referenced
      // e(Throwable) overload.
      super(1, Timber.class, "e", "e(Ljava/lang/Throwable;)V", 0);
   }

   public final void logError(Throwable p1) {
      Timber.e(p1);
   }

   @Override
   public Object invoke(Object p1) {
      logError((Throwable)p1);
      return Unit.INSTANCE;
   }
}
