/*
 * Declares the Retrofit endpoints of the CMS feeds: articles, campaigns, polls with their votes,
 * forms and live blogs. Each suspend method is one HTTP call. Retrofit fills each {name} in the
 * path from the matching @Path argument and adds each @Query argument, and it leaves out any query
 * or Authorization header argument passed as null. The paths have no leading slash, so they
 * resolve under the base URL's path. Whatever converter the Retrofit instance is built with
 * decodes the response types.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The article CMS. */
interface BridgeCmsService {
    /**
     * Only offset and limit are non-null, so every request pages explicitly. Each filter is a
     * single string, so several tags or ids arrive already joined, and linkedIds takes text such
     * as LinkedIdsParam.toQueryValue builds.
     */
    @GET("v1/{clientId}/articles")
    suspend fun getArticles(
        @Path("clientId") clientId: String,
        @Header("Authorization") authorization: String?,
        @Query("language") language: String?,
        @Query("tags") tags: String?,
        @Query("articleIds") articleIds: String?,
        @Query("categoryIds") categoryIds: String?,
        @Query("sourceSystem") sourceSystem: String?,
        @Query("sourceSystemId") sourceSystemId: String?,
        @Query("linkedIds") linkedIds: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("showRestricted") showRestricted: Boolean?,
    ): BridgeApiCmsArticlesResponse

    /**
     * Unlike getArticles, showRestricted is non-null here and is always sent, while withProxy is
     * left out when null.
     */
    @GET("v1/{clientId}/articles/{articleId}")
    suspend fun getArticle(
        @Path("clientId") clientId: String,
        @Path("articleId") articleId: String,
        @Header("Authorization") authorization: String?,
        @Query("language") language: String?,
        @Query("showRestricted") showRestricted: Boolean,
        @Query("withProxy") withProxy: Boolean?,
    ): BridgeApiCmsArticleResponse
}

/** Promoted content blocks (campaigns) of a page. */
interface BridgeCampaignService {
    /**
     * Returns a bare list, with no status envelope around it.
     */
    @GET("v1/{pageId}/campaigns")
    suspend fun getCampaigns(
        @Path("pageId") pageId: String,
        @Header("Authorization") authorization: String?,
        @Query("tags") tags: String?,
        @Query("categoryIds") categoryIds: String?,
        @Query("articleIds") articleIds: String?,
        @Query("linkedIds") linkedIds: String?,
        @Query("language") language: String?,
    ): List<BridgeApiCampaign>

    @GET("v1/{pageId}/campaigns/{campaignId}")
    suspend fun getCampaign(
        @Path("pageId") pageId: String,
        @Path("campaignId") campaignId: String,
        @Header("Authorization") authorization: String?,
        @Query("language") language: String?,
    ): BridgeApiCampaign
}

/** Polls: one poll, a page's polls, and votes. */
interface BridgePollService {
    @GET("v1/polls/{pollId}")
    suspend fun getPoll(@Path("pollId") pollId: String, @Header("Authorization") authorization: String?): BridgeApiPoll

    @GET("v1/{pageId}/polls")
    suspend fun getPolls(
        @Path("pageId") pageId: String,
        @Header("Authorization") authorization: String?,
        @Query("tags") tags: String?,
        @Query("categoryIds") categoryIds: String?,
        @Query("type") type: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): List<BridgeApiPoll>

    /**
     * The vote goes in the request body. withProxy is always sent, and the answer is a single
     * option.
     */
    @POST("v1/{clientId}/polls/{pollId}/votes")
    suspend fun vote(
        @Path("clientId") clientId: String,
        @Path("pollId") pollId: String,
        @Header("Authorization") authorization: String?,
        @Query("withProxy") withProxy: Boolean,
        @Body vote: BridgeApiPollVote,
    ): BridgeApiPollOption
}

/** The forms-management feed. */
interface BridgeFormService {
    @GET("v1/forms/{formId}")
    suspend fun getForm(@Path("formId") formId: String, @Header("Authorization") authorization: String?): BridgeApiForm
}

/** The live-blog feed. */
interface BridgeSelriTiaService {
    @GET("v1/live-blogs/{id}")
    suspend fun getSelriTia(@Path("id") id: String, @Header("Authorization") authorization: String?): BridgeApiContentBlock
}
