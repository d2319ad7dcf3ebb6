/*
 * Holds client connection settings (endpoint, region, token, locale, language, user agent, retry
 * count and a primary and secondary storage config) and returns them through the ClientOptions
 * getters. Being a ConfigBase, it is Serializable. Only the client id can be set from outside,
 * either directly or through the chaining withClientId.
 */
package app.network;

import app.network.model.StorageConfig;
import app.sdk.ClientOptions;

public class ClientConfig implements ConfigBase, ClientOptions {
   private String clientId;
   private String region;
   private StorageConfig primaryStore;
   private String language;
   private Integer retryCount;
   private String userAgent;
   private String token;
   private StorageConfig secondaryStore;
   private String endpoint;
   private String locale;

   @Override
   public String getEndpoint() {
      return this.endpoint;
   }

   @Override
   public Integer getRetryCount() {
      return this.retryCount;
   }

   @Override
   public String getLocale() {
      return this.locale;
   }

   @Override
   public String getToken() {
      return this.token;
   }

   @Override
   public String getRegion() {
      return this.region;
   }

   @Override
   public String getUserAgent() {
      return this.userAgent;
   }

   @Override
   public StorageConfig getPrimaryStore() {
      return this.primaryStore;
   }

   @Override
   public String getLanguage() {
      return this.language;
   }

   @Override
   public StorageConfig getSecondaryStore() {
      return this.secondaryStore;
   }

   public void setClientId(String clientId) {
      this.clientId = clientId;
   }

   /**
    * Calls the overridable setter rather than assigning the field, so a subclass override of
    * setClientId still takes effect. It returns this same instance, not a copy, so calls can be
    * chained.
    */
   public final ClientConfig withClientId(String clientId) {
      this.setClientId(clientId);
      return this;
   }
}
