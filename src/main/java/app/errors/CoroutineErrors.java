package app.errors;

import bw.j0_2;

import vs.g_2;

/**
 * Built once when the class loads, so every caller of getHandler shares this one instance.
 */
public abstract class CoroutineErrors {
  private static final j0_2 handler;

  static {
    // Passes every uncaught coroutine exception on to the logger.
    final class LoggingExceptionHandler extends vs.a_2 implements j0_2 {
      LoggingExceptionHandler(j0_2.a_2 key) {
        super(key);
      }

      @Override
      public void z0(g_2 context, Throwable exception) {
        wx.a_2.c(exception);
      }
    }
    handler = new LoggingExceptionHandler(j0_2.d);
  }

  public static final j0_2 getHandler() {
    return handler;
  }
}
