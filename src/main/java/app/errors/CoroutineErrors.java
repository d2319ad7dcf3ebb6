/*
 * Keeps one process-wide CoroutineExceptionHandler, built once in the static initializer, that
 * sends each uncaught coroutine exception to Timber's error log. Callers get it through getHandler
 * and add it to a coroutine context.
 */
package app.errors;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineErrors {
  private static final CoroutineExceptionHandler handler;

  static {
    // Passes every uncaught coroutine exception on to the logger.
    final class LoggingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
      LoggingExceptionHandler(CoroutineExceptionHandler.Key key) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element when it looks up the handler in a context.
        super(key);
      }

      @Override
      public void handleException(CoroutineContext context, Throwable exception) {
        timber.log.Timber.e(exception);
      }
    }
    handler = new LoggingExceptionHandler(CoroutineExceptionHandler.Key);
  }

  public static final CoroutineExceptionHandler getHandler() {
    return handler;
  }
}
