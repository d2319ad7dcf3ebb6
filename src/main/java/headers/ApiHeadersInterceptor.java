/*
 * OkHttp interceptor that adds three headers from AppConfig to each outgoing request: an API key,
 * an app id, and a client id sent as X-REALM. It is a stateless singleton that reads the config on
 * every request.
 */
package headers;

import kotlin.jvm.internal.Intrinsics;

import app.config2.AppConfig;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class ApiHeadersInterceptor implements Interceptor {
   public static final ApiHeadersInterceptor INSTANCE = new ApiHeadersInterceptor();

   private ApiHeadersInterceptor() {
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Request.Builder builder = chain.request().newBuilder();
      AppConfig config = AppConfig.INSTANCE;
      String apiKey = config.getApiKey();
      String appId = config.getAppId();
      String clientId = config.getClientId();
      // addHeader appends, so a header of the same name already on the request is kept alongside
      // the new one.
      builder.addHeader("X-API-KEY", apiKey).addHeader("X-APP-ID", appId).addHeader("X-REALM", clientId);
      return chain.proceed(builder.build());
   }
}
