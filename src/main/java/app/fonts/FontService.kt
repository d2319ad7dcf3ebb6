package app.fonts

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

/** Serves the font files that CMS themes name. */
interface FontService {
    @GET("fonts/{name}")
    suspend fun getFont(@Path("name") name: String): ResponseBody
}
