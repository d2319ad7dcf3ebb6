/*
 * SDK configuration keyed by a required app id. The constructor fills the analytics and network
 * configs and thirteen boolean feature flags from the SdkDefaults singleton. Six of those flags
 * can be changed later through setters or through with-methods that return the same instance. The
 * class tag is computed once in the static initializer and can be read both statically and through
 * the Companion object. Being a ConfigBase, instances are Serializable.
 */
package app.network;

import app.network.options.AnalyticsConfig;
import app.network.options.NetworkConfig;
import app.network.options.StorageOptions;
import app.sdk.SdkDefaults;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class SdkConfig implements ConfigBase {
   private String sessionId;
   private boolean anonymousTracking;
   private boolean cacheEnabled;
   private boolean retryEnabled;
   private boolean batchingEnabled;
   private boolean autoRefresh;
   private String appId;
   private boolean prefetchEnabled;
   private boolean offlineMode;
   private boolean compressionEnabled;
   private boolean verboseLogging;
   private boolean encryptionEnabled;
   private AnalyticsConfig analyticsConfig;
   private boolean secureStorage;
   private StorageOptions storageConfig;
   private boolean telemetryEnabled;
   private boolean debugEnabled;
   private NetworkConfig networkConfig;
   /**
    * Simple class name, assigned in the static block, so it exists before any instance is created.
    */
   private static final String TAG;
   /**
    * Kotlin-style companion object, created in the static block, that gives Java callers access to
    * the tag.
    */
   public static final Companion Companion;

   /**
    * A null appId throws before any field is set. Every other seeded value is fetched from
    * SdkDefaults once, at this moment. The sessionId and storageConfig fields are not filled here,
    * so their getters return null on a new instance.
    */
   public SdkConfig(String appId) {
      Intrinsics.checkNotNullParameter(appId, "appId");
      this.appId = appId;
      this.analyticsConfig = SdkDefaults.INSTANCE.analyticsConfig();
      this.debugEnabled = SdkDefaults.INSTANCE.debugEnabled();
      this.networkConfig = SdkDefaults.INSTANCE.networkConfig();
      this.telemetryEnabled = SdkDefaults.INSTANCE.telemetryEnabled();
      this.verboseLogging = SdkDefaults.INSTANCE.verboseLogging();
      this.cacheEnabled = SdkDefaults.INSTANCE.cacheEnabled();
      this.offlineMode = SdkDefaults.INSTANCE.offlineMode();
      this.prefetchEnabled = SdkDefaults.INSTANCE.prefetchEnabled();
      this.batchingEnabled = SdkDefaults.INSTANCE.batchingEnabled();
      this.secureStorage = SdkDefaults.INSTANCE.secureStorage();
      this.anonymousTracking = SdkDefaults.INSTANCE.anonymousTracking();
      this.retryEnabled = SdkDefaults.INSTANCE.retryEnabled();
      this.compressionEnabled = SdkDefaults.INSTANCE.compressionEnabled();
      this.autoRefresh = SdkDefaults.INSTANCE.autoRefresh();
      this.encryptionEnabled = SdkDefaults.INSTANCE.encryptionEnabled();
   }

   public static final String getTag() {
      return TAG;
   }

   public String getAppId() {
      return this.appId;
   }

   public boolean isVerboseLogging() {
      return this.verboseLogging;
   }

   public boolean isDebugEnabled() {
      return this.debugEnabled;
   }

   public boolean isPrefetchEnabled() {
      return this.prefetchEnabled;
   }

   public AnalyticsConfig getAnalyticsConfig() {
      return this.analyticsConfig;
   }

   public boolean isAutoRefresh() {
      return this.autoRefresh;
   }

   public boolean isCompressionEnabled() {
      return this.compressionEnabled;
   }

   public boolean isOfflineMode() {
      return this.offlineMode;
   }

   public boolean isRetryEnabled() {
      return this.retryEnabled;
   }

   public boolean isAnonymousTracking() {
      return this.anonymousTracking;
   }

   public NetworkConfig getNetworkConfig() {
      return this.networkConfig;
   }

   public StorageOptions getStorageConfig() {
      return this.storageConfig;
   }

   public boolean isCacheEnabled() {
      return this.cacheEnabled;
   }

   public boolean isBatchingEnabled() {
      return this.batchingEnabled;
   }

   public boolean isSecureStorage() {
      return this.secureStorage;
   }

   public boolean isTelemetryEnabled() {
      return this.telemetryEnabled;
   }

   public String getSessionId() {
      return this.sessionId;
   }

   public boolean isEncryptionEnabled() {
      return this.encryptionEnabled;
   }

   public void setOfflineMode(boolean offlineMode) {
      this.offlineMode = offlineMode;
   }

   public void setRetryEnabled(boolean retryEnabled) {
      this.retryEnabled = retryEnabled;
   }

   public void setAnonymousTracking(boolean anonymousTracking) {
      this.anonymousTracking = anonymousTracking;
   }

   public void setCacheEnabled(boolean cacheEnabled) {
      this.cacheEnabled = cacheEnabled;
   }

   public void setTelemetryEnabled(boolean telemetryEnabled) {
      this.telemetryEnabled = telemetryEnabled;
   }

   public void setVerboseLogging(boolean verboseLogging) {
      this.verboseLogging = verboseLogging;
   }

   /**
    * Each with-method calls the matching setter, so a subclass override of that setter still
    * applies. It then returns this same object, so a chain such as
    * withOfflineMode(true).withCacheEnabled(false) configures one instance.
    */
   public final SdkConfig withVerboseLogging(boolean verboseLogging) {
      this.setVerboseLogging(verboseLogging);
      return this;
   }

   public final SdkConfig withOfflineMode(boolean offlineMode) {
      this.setOfflineMode(offlineMode);
      return this;
   }

   public final SdkConfig withRetryEnabled(boolean retryEnabled) {
      this.setRetryEnabled(retryEnabled);
      return this;
   }

   public final SdkConfig withAnonymousTracking(boolean anonymousTracking) {
      this.setAnonymousTracking(anonymousTracking);
      return this;
   }

   public final SdkConfig withCacheEnabled(boolean cacheEnabled) {
      this.setCacheEnabled(cacheEnabled);
      return this;
   }

   public final SdkConfig withTelemetryEnabled(boolean telemetryEnabled) {
      this.setTelemetryEnabled(telemetryEnabled);
      return this;
   }

   static {
      // Companion is created before TAG is assigned. This order is harmless because getTAG reads
      // TAG only when it is called, not during construction.
      Companion = new Companion((DefaultConstructorMarker)null);
      TAG = SdkConfig.class.getSimpleName();
   }

   /**
    * Mirrors a Kotlin companion object, so Java code can call SdkConfig.Companion.getTAG(), which
    * reads the same static tag as getTag.
    */
   public static final class Companion {
      /**
       * The marker argument only tells this public overload apart from the private constructor. It
       * is ignored, and the call delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }

      public final String getTAG() {
         return SdkConfig.getTag();
      }
   }
}
