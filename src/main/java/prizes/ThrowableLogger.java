/*
 * Function object that forwards a Throwable to Logger.e, used as the error callback when
 * subscribing to prizes. The generic invoke casts its argument and returns Unit, as Kotlin's
 * Function1 interface requires.
 */
package prizes;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import logging.Logger;

import kotlin.Unit;

final class ThrowableLogger extends FunctionReferenceImpl implements Function1 {
   public static final ThrowableLogger INSTANCE = new ThrowableLogger();

   ThrowableLogger() {
      super(1, Logger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
   }

   public final void invoke(Throwable throwable) {
      Logger.e(throwable);
   }

   @Override
   public Object invoke(Object throwable) {
      this.invoke((Throwable)throwable);
      return Unit.INSTANCE;
   }
}
