/*
 * Declares the CMS reads and writes that the screens depend on; BridgeRepository implements it.
 * Every call suspends, so callers need a coroutine. Each call returns domain models (Article,
 * Campaign, ContentBlock) rather than wire types. Articles are read in pages by offset and limit.
 * Campaigns are listed for a page first, and then one campaign's block is fetched by its id. Polls
 * can be listed, read one at a time or voted on.
 */
package bridge

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgeForm
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.Campaign
import com.cysanix.bridge.core.domain.models.BridgeThemeFont
import com.cysanix.bridge.core.domain.models.ContentBlock
import java.io.File

/** The CMS ("bridge") content the screens read: articles, promoted campaign blocks, polls and forms. */
interface BridgeDataSource {
    suspend fun getCmsArticles(
        clientId: String,
        language: String?,
        tags: String?,
        articleIds: String?,
        categoryIds: String?,
        sourceSystem: String?,
        sourceSystemId: String?,
        linkedIds: String?,
        jwtToken: String?,
        offset: Int,
        limit: Int,
        showRestricted: Boolean?,
    ): List<Article>

    suspend fun getCmsArticle(
        clientId: String,
        articleId: String,
        jwtToken: String?,
        language: String?,
        showRestricted: Boolean,
        withProxy: Boolean,
    ): Article

    suspend fun getArticle(
        id: String,
        articleId: String,
        jwtToken: String?,
        language: String?,
        showRestricted: Boolean,
    ): Article

    suspend fun getPCBCampaigns(
        pageId: String,
        tags: String?,
        categoryIds: String?,
        articleIds: String?,
        linkedIds: String?,
        authToken: String?,
        language: String?,
    ): List<Campaign>

    /**
     * Fetches one of the campaigns listed by getPCBCampaigns as a single block that holds its
     * children.
     */
    suspend fun getPCB(pageId: String, campaignId: String, authToken: String?, language: String?): ContentBlock

    suspend fun getPollBlock(pollId: String, authToken: String?): ContentBlock.PollBlock

    suspend fun getPolls(
        pageId: String,
        authToken: String?,
        tags: String?,
        categoryIds: String?,
        pollType: BridgePollType,
        limit: Int?,
        offset: Int?,
    ): List<ContentBlock.PollBlock>

    /**
     * optionId takes the whole option, but the repository sends only its id. The option returned
     * is built from the service's answer to the vote.
     */
    suspend fun voteOnPoll(
        clientId: String,
        authToken: String?,
        pollId: String,
        optionId: ContentBlock.PollBlock.PollOption,
        withProxy: Boolean,
    ): ContentBlock.PollBlock.PollOption
}
