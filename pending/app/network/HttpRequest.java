/*
 * Builds an HTTP request description whose URL is rewritten at construction to carry an explicit
 * scheme. The constructor first loads method, scheme and timeout from NetworkDefaults, then
 * overrides the method and picks scheme and URL from the endpoint's parsed scheme. Afterwards only
 * method, scheme and URL have setters; the other fields are read through getters.
 */
package app.network;

import android.net.Uri;

import app.network.body.BodyHandler;
import app.network.body.ResponseHandler;
import app.network.defaults.NetworkDefaults;
import app.network.http.CachePolicy;
import app.network.http.HttpMethod;
import app.network.http.Scheme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request description whose URL always carries an explicit scheme after construction.
 */
public final class HttpRequest implements ConfigBase {
   private static final String TAG;
   public static final Companion Companion;
   private ResponseHandler responseHandler;
   /**
    * Boxed Integer, so it can hold null; the constructor fills it from NetworkDefaults.
    */
   private Integer timeout;
   private HttpMethod method;
   private CachePolicy cachePolicy;
   private String body;
   private Scheme scheme;
   private String url;
   private BodyHandler bodyHandler;

   public HttpRequest(String endpoint, HttpMethod method) {
      Intrinsics.checkNotNullParameter(endpoint, "endpoint");
      Intrinsics.checkNotNullParameter(method, "method");
      // Defaults are set first. The method is then replaced by the argument, while the default
      // timeout is kept.
      this.method = NetworkDefaults.INSTANCE.defaultMethod();
      // Every branch of the scheme check below overwrites this default.
      this.scheme = NetworkDefaults.INSTANCE.defaultScheme();
      this.timeout = NetworkDefaults.INSTANCE.defaultTimeout();
      this.setMethod(method);
      // The scheme is compared ignoring case, so only "http" and "https" count as recognised.
      String scheme = Uri.parse(endpoint).getScheme();
      if (scheme == null) {
         this.setScheme(Scheme.HTTPS);
         this.setUrl("https://" + endpoint);
      } else if (scheme.equalsIgnoreCase("https")) {
         this.setScheme(Scheme.HTTPS);
         this.setUrl(endpoint);
      } else if (scheme.equalsIgnoreCase("http")) {
         this.setScheme(Scheme.HTTP);
         this.setUrl(endpoint);
      } else {
         this.setScheme(Scheme.HTTPS);
         this.setUrl("https://" + endpoint);
      }

   }

   // Overload used for default arguments: bit 2 of the mask selects POST.
   public HttpRequest(String endpoint, HttpMethod method, int defaultsMask, DefaultConstructorMarker marker) {
      // With mask 2 the passed method is ignored and POST is used; with mask 0 the argument goes
      // through and is still null-checked by the main constructor.
      this(endpoint, (defaultsMask & 2) != 0 ? HttpMethod.POST : method);
   }

   public String getBody() {
      return this.body;
   }

   public String getUrl() {
      return this.url;
   }

   public HttpMethod getMethod() {
      return this.method;
   }

   public CachePolicy getCachePolicy() {
      return this.cachePolicy;
   }

   public BodyHandler getBodyHandler() {
      return this.bodyHandler;
   }

   public ResponseHandler getResponseHandler() {
      return this.responseHandler;
   }

   public Scheme getScheme() {
      return this.scheme;
   }

   public Integer getTimeout() {
      return this.timeout;
   }

   /**
    * Unlike setMethod, this accepts null without a check.
    */
   public void setUrl(String url) {
      this.url = url;
   }

   public void setMethod(HttpMethod method) {
      // Rejecting null here means method is never null once construction finishes.
      Intrinsics.checkNotNullParameter(method, "<set-?>");
      this.method = method;
   }

   public void setScheme(Scheme scheme) {
      this.scheme = scheme;
   }

   static {
      Companion = new Companion((DefaultConstructorMarker)null);
      // TAG is the simple class name, "HttpRequest".
      TAG = HttpRequest.class.getSimpleName();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
