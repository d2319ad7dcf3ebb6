/*
 * Base network settings whose retry policy, retry limit, timeout, session start and end times and
 * enabled flag are seeded from the NetworkDefaults singleton when an instance is built. Subclasses
 * supply the request factory and the result handler.
 */
package app.network;

import app.network.defaults.NetworkDefaults;
import app.network.http.ResultHandler;
import app.network.policy.RequestFactory;
import app.network.policy.RetryPolicy;

import java.util.Map;

public abstract class NetworkSettingsBase implements ConfigBase {
   private long sessionEndTime;
   private int timeoutSeconds;
   private RetryPolicy retryPolicy;
   private Map headers;
   private long sessionStartTime;
   private boolean enabled;
   private int maxRetries;

   /**
    * Each default is fetched once, here, and stored. The headers map gets no default, so
    * getHeaders returns null.
    */
   public NetworkSettingsBase() {
      this.retryPolicy = NetworkDefaults.INSTANCE.retryPolicy();
      this.maxRetries = NetworkDefaults.INSTANCE.maxRetries();
      this.timeoutSeconds = NetworkDefaults.INSTANCE.timeoutSeconds();
      this.sessionStartTime = NetworkDefaults.INSTANCE.sessionStartTime();
      this.sessionEndTime = NetworkDefaults.INSTANCE.sessionEndTime();
      this.enabled = NetworkDefaults.INSTANCE.enabled();
   }

   public RetryPolicy getRetryPolicy() {
      return this.retryPolicy;
   }

   public long getSessionStartTime() {
      return this.sessionStartTime;
   }

   public long getSessionEndTime() {
      return this.sessionEndTime;
   }

   public Map getHeaders() {
      return this.headers;
   }

   public int getMaxRetries() {
      return this.maxRetries;
   }

   /**
    * Abstract so that each concrete settings class provides the factory that builds requests and
    * the handler that receives their results.
    */
   public abstract RequestFactory getRequestFactory();

   public abstract ResultHandler getResultHandler();

   public boolean isEnabled() {
      return this.enabled;
   }

   public int getTimeoutSeconds() {
      return this.timeoutSeconds;
   }
}
