/*
 * Abstract pair of required foreground and background timeouts. Subclasses supply the Consumer
 * that receives the result.
 */
package app.network;

import app.network.model.TimeoutValue;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimeoutConfig implements ConfigBase {
   private TimeoutValue foregroundTimeout;
   private TimeoutValue backgroundTimeout;

   public TimeoutConfig(TimeoutValue foregroundTimeout, TimeoutValue backgroundTimeout) {
      // Both checks run before either assignment, so a null in either argument throws and no
      // half-built instance is left behind.
      Intrinsics.checkNotNullParameter(foregroundTimeout, "foregroundTimeout");
      Intrinsics.checkNotNullParameter(backgroundTimeout, "backgroundTimeout");
      this.foregroundTimeout = foregroundTimeout;
      this.backgroundTimeout = backgroundTimeout;
   }

   public TimeoutValue getForegroundTimeout() {
      return this.foregroundTimeout;
   }

   public TimeoutValue getBackgroundTimeout() {
      return this.backgroundTimeout;
   }

   public abstract androidx.core.util.Consumer getResultCallback();
}
