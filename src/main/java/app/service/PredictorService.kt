/*
 * Declares the predictor HTTP endpoints for Retrofit, which builds each call from the annotations.
 * The sport path segment fills {sport}, other path values fill {id} or {questionId}, and query
 * values are appended to the URL. Each method returns an RxJava Single that emits one parsed
 * response or an error.
 */
package app.service

import com.cysanix.fs.predictor.data.network.model.AnswerNetworkModel
import com.cysanix.fs.predictor.data.network.model.AnswerRequestBody
import com.cysanix.fs.predictor.data.network.model.ElraTecListResponse
import com.cysanix.fs.predictor.data.network.model.ElraTecResponse
import com.cysanix.fs.predictor.data.network.model.ElraTecUserNetworkModel
import com.cysanix.fs.predictor.data.network.model.ElratecMetaDataModel
import com.cysanix.fs.predictor.data.network.model.QuestionNetworkModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The predictor API (PredictorRepository): a sport's seasons and competitions, its questions,
 * users' answer summaries and posting an answer. Calls about a user take the full Authorization
 * header value.
 */
interface PredictorService {
    /**
     * This call and getQuestions are the two that send no Authorization header.
     */
    @GET("v1/sports/{sport}/metadata")
    fun getMetadata(@Path("sport") sport: String): Single<ElraTecResponse<ElratecMetaDataModel>>

    /**
     * Retrofit writes the Boolean active as the text true or false in the query string.
     */
    @GET("v1/sports/{sport}/questions")
    fun getQuestions(
        @Path("sport") sport: String,
        @Query("season") season: String,
        @Query("competition") competition: String,
        @Query("active") active: Boolean
    ): Single<ElraTecListResponse<QuestionNetworkModel>>

    /**
     * Asks for one user, named in the path. getUsersSummary asks for several in one call.
     */
    @GET("v1/sports/{sport}/users/{id}/summary")
    fun getUserSummary(
        @Header("Authorization") token: String,
        @Path("sport") sport: String,
        @Path("id") id: String,
        @Query("season") season: String,
        @Query("competition") competition: String
    ): Single<ElraTecResponse<ElraTecUserNetworkModel>>

    /** ids is a comma-separated list of user ids. */
    @GET("v1/sports/{sport}/users/summary")
    fun getUsersSummary(
        @Header("Authorization") token: String,
        @Path("sport") sport: String,
        @Query("ids") ids: String,
        @Query("season") season: String,
        @Query("competition") competition: String
    ): Single<ElraTecListResponse<ElraTecUserNetworkModel>>

    /**
     * The answer body is serialized by whatever converter factory the Retrofit instance was built
     * with, and the reply wraps a single AnswerNetworkModel.
     */
    @POST("v1/sports/{sport}/questions/{questionId}/answers")
    fun postAnswer(
        @Header("Authorization") token: String,
        @Path("sport") sport: String,
        @Path("questionId") questionId: String,
        @Body answer: AnswerRequestBody
    ): Single<ElraTecResponse<AnswerNetworkModel>>
}
