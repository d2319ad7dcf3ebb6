/*
 * Implements BridgeDataSource over the injected services. Each call runs on the I/O dispatcher,
 * and the top-level converters below map the wire models into domain Articles and ContentBlocks.
 * An article read on its own also passes through withFeeds, which fills each top-level feed block
 * with a further getCmsArticles call, one after another. Malformed date strings become null rather
 * than throwing.
 */
package com.cysanix.bridge.core.data

import analytics.upload.BatchEventSender
import analytics.upload.SingleEventSender
import app.fonts.FontHelper
import app.util.CoroutineDispatchers
import bridge.BridgeDataSource
import com.cysanix.bridge.core.data.models.BridgeApiCustomContentBlock
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.Author
import com.cysanix.bridge.core.domain.models.AuthorSocialHandle
import com.cysanix.bridge.core.domain.models.BridgeContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeForm
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.BridgeSponsor
import com.cysanix.bridge.core.domain.models.BridgeThemeFont
import com.cysanix.bridge.core.domain.models.Campaign
import com.cysanix.bridge.core.domain.models.CampaignMetadata
import com.cysanix.bridge.core.domain.models.Category
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.Sponsor
import java.io.File
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.withContext

/** The CMS data source over the bridge services: calls them and maps their answers to the domain. */
class BridgeRepository(
    private val dispatchers: CoroutineDispatchers,
    private val cmsService: BridgeCmsService,
    private val campaignService: BridgeCampaignService,
    private val pollService: BridgePollService,
    private val formService: BridgeFormService,
    private val selriTiaService: BridgeSelriTiaService,
    val singleEventSender: SingleEventSender,
    val batchEventSender: BatchEventSender,
    private val fontHelper: FontHelper,
) : BridgeDataSource {

    /**
     * The service takes the token second, ahead of language, so the order of arguments here must
     * be kept in step with the service's parameters.
     */
    override suspend fun getCmsArticles(
        clientId: String, language: String?, tags: String?, articleIds: String?, categoryIds: String?,
        sourceSystem: String?, sourceSystemId: String?, linkedIds: String?, jwtToken: String?,
        offset: Int, limit: Int, showRestricted: Boolean?,
    ): List<Article> = withContext(dispatchers.ioDispatcher) {
        cmsService.getArticles(
            clientId, jwtToken, language, tags, articleIds, categoryIds, sourceSystem, sourceSystemId,
            linkedIds, offset, limit, showRestricted,
        ).articles.map { it.toArticle() }
    }

    /**
     * Only this call passes withProxy on to the service; getArticle sends null in that place.
     */
    override suspend fun getCmsArticle(
        clientId: String, articleId: String, jwtToken: String?, language: String?,
        showRestricted: Boolean, withProxy: Boolean,
    ): Article = withContext(dispatchers.ioDispatcher) {
        // Feeds are filled after mapping, using the article's client id, token and language.
        cmsService.getArticle(clientId, articleId, jwtToken, language, showRestricted, withProxy).article.toArticle()
            .withFeeds(clientId, jwtToken, language)
    }

    override suspend fun getArticle(
        id: String, articleId: String, jwtToken: String?, language: String?, showRestricted: Boolean,
    ): Article = withContext(dispatchers.ioDispatcher) {
        // id serves as the client id for both the article and its feeds.
        cmsService.getArticle(id, articleId, jwtToken, language, showRestricted, null).article.toArticle()
            .withFeeds(id, jwtToken, language)
    }

    /** A feed block lists the newest articles of its category (the CMS gives the block, not the list). */
    private suspend fun Article.withFeeds(clientId: String, jwtToken: String?, language: String?): Article =
        copy(blocks = blocks.map { block ->
            if (block !is ContentBlock.FeedBlock) block
            else block.copy(feedArticles = getCmsArticles(clientId, language, null, null, block.feedId, null, null, null, jwtToken, 0, FEED_SIZE, null))
        })

    override suspend fun getPCBCampaigns(
        pageId: String, tags: String?, categoryIds: String?, articleIds: String?, linkedIds: String?,
        authToken: String?, language: String?,
    ): List<Campaign> = withContext(dispatchers.ioDispatcher) {
        // Only each campaign's id and its category ids survive the mapping, and the list keeps the
        // service's order.
        campaignService.getCampaigns(pageId, authToken, tags, categoryIds, articleIds, linkedIds, language)
            .mapNotNull { api ->
                // A campaign without metadata can't be matched to a category.
                api.campaign?.let { meta ->
                    Campaign(CampaignMetadata(meta.id, meta.categories.map { Category(it.id) }))
                }
            }
    }

    override suspend fun getPCB(pageId: String, campaignId: String, authToken: String?, language: String?): ContentBlock =
        withContext(dispatchers.ioDispatcher) {
            val campaign = campaignService.getCampaign(pageId, campaignId, authToken, language)
            // The block's id falls back to the requested campaignId when the answer has no
            // metadata. Null children give an empty block.
            ContentBlock.CampaignBlock(
                id = campaign.campaign?.id ?: campaignId,
                campaignId = campaignId,
                children = campaign.children.orEmpty().map { it.toContentBlock() },
            )
        }

    override suspend fun getPollBlock(pollId: String, authToken: String?): ContentBlock.PollBlock =
        withContext(dispatchers.ioDispatcher) { pollService.getPoll(pollId, authToken).toPollBlock() }

    override suspend fun getPolls(
        pageId: String, authToken: String?, tags: String?, categoryIds: String?, pollType: BridgePollType,
        limit: Int?, offset: Int?,
    ): List<ContentBlock.PollBlock> = withContext(dispatchers.ioDispatcher) {
        // The poll type is sent as its enum constant's name, so renaming a BridgePollType constant
        // changes the request.
        pollService.getPolls(pageId, authToken, tags, categoryIds, pollType.name, limit, offset).map { it.toPollBlock() }
    }

    override suspend fun voteOnPoll(
        clientId: String, authToken: String?, pollId: String, optionId: ContentBlock.PollBlock.PollOption,
        withProxy: Boolean,
    ): ContentBlock.PollBlock.PollOption = withContext(dispatchers.ioDispatcher) {
        // Only the option's id is sent. The option returned is mapped from the service's answer,
        // not from the argument.
        pollService.vote(clientId, pollId, authToken, withProxy, BridgeApiPollVote(optionId.id)).toPollOption()
    }

    private companion object {
        /**
         * Each feed block loads the first page, from offset 0, with at most 10 articles of its
         * category.
         */
        const val FEED_SIZE = 10
    }
}

/** Reads an ISO date-time with or without an offset; anything else reads as null. */
internal fun String?.toLocalDateTime(): LocalDateTime? = this?.let {
    // An offset form keeps its local clock time and drops the offset without converting, so a time
    // written with +02:00 keeps its hour and minute. Text without an offset falls through to
    // LocalDateTime.parse.
    runCatching { OffsetDateTime.parse(it).toLocalDateTime() }.getOrNull()
        ?: runCatching { LocalDateTime.parse(it) }.getOrNull()
}

private fun BridgeSponsor.toSponsor() = Sponsor(text, imageUrl, linkUrl)

/** The hero media comes first, marked as the hero; a block of an unknown type is dropped. */
internal fun BridgeApiArticle.toArticle(): Article {
    // Title, image and video fields come from the hero media. The date, category, read time,
    // sponsors and author come from the article. A null media id falls back to the article's id.
    val hero = heroMedia?.let { media ->
        ContentBlock.HeroBlock(
            id = media.id ?: id,
            title = media.title,
            summary = media.summary,
            imageUrl = media.image,
            videoThumbnail = media.videoThumbnail,
            sourceSystem = media.sourceSystem,
            sourceSystemId = media.sourceSystemId,
            caption = media.text,
            thumbnailUrl = media.imageThumbnail,
            videoDurationMs = media.metadata?.msDuration,
            date = publishDate.toLocalDateTime(),
            category = displayCategory?.id,
            readMinutes = readTimeMinutes,
            sponsors = sponsors.orEmpty().map { it.toSponsor() },
            author = author?.let { a ->
                Author(a.name, a.title, a.imageUrl, a.socialHandles.orEmpty().map { AuthorSocialHandle(it.provider, it.handle, it.link) })
            },
        )
    }
    // The hero leads the block list. Top-level content blocks with a null type are dropped here,
    // so they never become ErrorBlocks in an article.
    val blocks = listOfNotNull(hero) + content.orEmpty().filter { it.contentType != null }.map { it.toContentBlock() }
    // The article's title and image come from its hero, so an article with no hero gets null for
    // both. A hero without an image falls back to its video thumbnail.
    return Article(id, hero?.title, hero?.imageUrl ?: hero?.videoThumbnail, publishDate.toLocalDateTime(), blocks)
}

internal fun BridgeContentBlock.toContentBlock(): ContentBlock = when (contentType) {
    // Text falls back to content, and an isHtml of null counts as plain text.
    BridgeContentType.TEXT -> ContentBlock.TextBlock(id, text ?: content, isHtml == true, sponsor?.toSponsor())
    BridgeContentType.IMAGE -> ContentBlock.ImageBlock(id, image, text, title, link, deepLink, imageThumbnail, sponsor?.toSponsor())
    // Gallery children become image blocks that carry only id, image and text.
    BridgeContentType.GALLERY -> ContentBlock.GalleryBlock(
        id, title, children.orEmpty().map { ContentBlock.ImageBlock(it.id, it.image, it.text) },
        // The block's appearance names how it is drawn; a carousel when it names no gallery type.
        appearance?.values?.firstNotNullOfOrNull { value ->
            ContentBlock.GalleryBlock.GalleryType.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        } ?: ContentBlock.GalleryBlock.GalleryType.CAROUSEL,
    )
    BridgeContentType.HERO -> ContentBlock.HeroBlock(
        id, title, summary, image, videoThumbnail, sourceSystem, sourceSystemId,
        caption = text, thumbnailUrl = imageThumbnail, videoDurationMs = metadata?.msDuration,
    )
    BridgeContentType.BUTTON -> ContentBlock.ButtonBlock(id, sourceSystem, title, link, deepLink, sponsor?.toSponsor())
    // The feed id is the first category id, else the block's own id, else empty. The article list
    // starts empty. withFeeds fills only an article's top-level feeds, so feeds nested in
    // collections, or inside campaign blocks from getPCB, keep an empty list.
    BridgeContentType.FEED -> ContentBlock.FeedBlock(id, categoryIds?.firstOrNull() ?: id ?: "", title, emptyList())
    BridgeContentType.VIDEO -> ContentBlock.VideoBlock(id, title, videoThumbnail, sourceSystem, sourceSystemId, metadata?.msDuration, text, sponsor?.toSponsor())
    BridgeContentType.QUOTE -> ContentBlock.QuoteBlock(id, text, author, title, sponsor?.toSponsor())
    BridgeContentType.COLLECTION_HEADER -> ContentBlock.CollectionHeaderBlock(id, title, text)
    BridgeContentType.COLLECTION_CONTENT -> ContentBlock.CollectionContentBlock(id, title, children.orEmpty().map { it.toContentBlock() })
    BridgeContentType.SELRI_TIA -> ContentBlock.SelriTiaBlock(id, title, sourceSystemId)
    BridgeContentType.RELATED_CONTENT -> ContentBlock.RelatedContentBlock(id, title, articleIds.orEmpty())
    BridgeContentType.FORM -> ContentBlock.FormBlock(id, formId, title)
    // Only the poll id comes through; there is no client id, dates, votes or options. getPollBlock
    // fetches a full poll by that id.
    BridgeContentType.POLL -> ContentBlock.PollBlock(id, "", pollId ?: "", title, null, null, null, null, null, null)
    // Unlike a block from getPCB, a nested campaign block gets a null campaignId.
    BridgeContentType.CAMPAIGN -> ContentBlock.CampaignBlock(id, null, children.orEmpty().map { it.toContentBlock() })
    // Custom content comes from a BridgeApiCustomContentBlock when the block is one, and from its
    // plain content otherwise.
    BridgeContentType.CUSTOM -> ContentBlock.CustomContentBlock(id, (this as? BridgeApiCustomContentBlock<*>)?.customContent ?: content)
    // A null type yields an error block rather than an exception. toArticle drops such blocks only
    // at the top level, so nested and campaign children can still reach this branch.
    null -> ContentBlock.ErrorBlock(id, "Unknown content type")
}

internal fun BridgeApiPollOption.toPollOption() = ContentBlock.PollBlock.PollOption(id, text, votes, selected, postVoteMessage)

/**
 * The poll's id fills both id and pollId. The three dates go through toLocalDateTime, so a
 * malformed one becomes null. A null option list stays null rather than becoming empty.
 */
internal fun BridgeApiPoll.toPollBlock() = ContentBlock.PollBlock(
    id = id,
    clientId = clientId,
    pollId = id,
    title = title,
    label = label,
    validFrom = validFrom.toLocalDateTime(),
    validTo = validTo.toLocalDateTime(),
    resultsDate = resultsDate.toLocalDateTime(),
    votes = votes,
    options = options?.map { it.toPollOption() },
    showShareButton = showShareButton,
)
