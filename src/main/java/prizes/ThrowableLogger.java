package prizes;

import dt.Function1;

import et.FunctionReferenceImpl;

import logging.Logger;

import rs.Unit;

/**
 * Shared function object that forwards a Throwable to Logger.e; used as the error callback for
 * prize loading.
 */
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
