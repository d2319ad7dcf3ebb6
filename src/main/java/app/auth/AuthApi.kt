/*
 * Declares the Retrofit endpoint that trades an authorization code for an ApiToken by posting form
 * fields to oauth/token.
 */
package app.auth

import com.cysanix.rugby.premiership.auth.core.data.models.ApiToken
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    /**
     * grant_type defaults to authorization_code, so callers can leave it out.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun requestToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("redirect_uri") redirectUri: String,
        @Field("device_id") deviceId: String,
        @Field("code") code: String
    ): ApiToken
}
