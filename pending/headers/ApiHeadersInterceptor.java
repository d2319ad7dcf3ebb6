package headers;

import kotlin.jvm.internal.Intrinsics;

import app.config2.AppConfig;

import tw.b0_2;
import tw.d0_2;
import tw.w_2;

public final class ApiHeadersInterceptor implements w_2 {
   /**
    * Holds no state, so this single shared instance can serve every client.
    */
   public static final ApiHeadersInterceptor INSTANCE = new ApiHeadersInterceptor();

   private ApiHeadersInterceptor() {
   }

   @Override
   public d0_2 a(w_2.a_2 chain) {
      Intrinsics.checkNotNullParameter(chain, "chain");
      b0_2.a_2 builder = chain.o().i();
      // Values are read from AppConfig on every request, so a config change affects the next
      // request without a new interceptor.
      AppConfig config = AppConfig.INSTANCE;
      String apiKey = config.getApiKey();
      String appId = config.getAppId();
      String clientId = config.getClientId();
      builder.a("X-API-KEY", apiKey).a("X-APP-ID", appId).a("X-REALM", clientId);
      return chain.a(builder.b());
   }
}
