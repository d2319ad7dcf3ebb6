package com.cysanix.bridge.core.domain.models

import java.time.LocalDateTime

/**
 * One block of an article's content as the screens draw it, mapped from a [BridgeContentBlock]
 * by its content type.
 */
sealed class ContentBlock {
    abstract val id: String?

    /** The article's lead block; only [HeroBlock] is one. */
    open val isHero: Boolean get() = false

    data class TextBlock(override val id: String?, val text: String?, val isHtml: Boolean, val sponsor: Sponsor? = null) : ContentBlock()

    data class ImageBlock(
        override val id: String?,
        val imageUrl: String?,
        val caption: String?,
        val title: String? = null,
        val link: String? = null,
        val deepLink: String? = null,
        val thumbnailUrl: String? = null,
        val sponsor: Sponsor? = null,
    ) : ContentBlock()

    data class GalleryBlock(
        override val id: String?,
        val title: String?,
        val images: List<ImageBlock>,
        val galleryType: GalleryType = GalleryType.CAROUSEL,
    ) : ContentBlock() {
        /** How a gallery block is drawn: a row that scrolls sideways, a grid, or a preview that opens the gallery. */
        enum class GalleryType { CAROUSEL, GRID, PREVIEW }
    }

    data class HeroBlock(
        override val id: String?,
        val title: String?,
        val summary: String?,
        val imageUrl: String?,
        val videoThumbnail: String?,
        val sourceSystem: String?,
        val sourceSystemId: String?,
        val caption: String? = null,
        val thumbnailUrl: String? = null,
        val videoDurationMs: Long? = null,
        val date: LocalDateTime? = null,
        val category: String? = null,
        val readMinutes: Int? = null,
        val sponsors: List<Sponsor> = emptyList(),
        val author: Author? = null,
    ) : ContentBlock() {
        /** A video hero: drawn with a play icon and its length. */
        val isSpecialBlock: Boolean get() = !sourceSystemId.isNullOrEmpty()

        override val isHero: Boolean get() = true
    }

    data class ButtonBlock(
        override val id: String?,
        val clientId: String?,
        val title: String?,
        val link: String?,
        val deepLink: String?,
        val sponsor: Sponsor?,
    ) : ContentBlock()

    data class FeedBlock(override val id: String?, val feedId: String, val title: String?, val feedArticles: List<Article>) : ContentBlock()

    data class VideoBlock(
        override val id: String?,
        val title: String?,
        val videoThumbnail: String?,
        val sourceSystem: String?,
        val sourceSystemId: String?,
        val videoDurationMs: Long?,
        val caption: String? = null,
        val sponsor: Sponsor? = null,
    ) : ContentBlock() {
        /** The video's length in milliseconds. */
        val msDuration: Long? get() = videoDurationMs
    }

    data class QuoteBlock(
        override val id: String?,
        val text: String?,
        val author: String?,
        val title: String? = null,
        val sponsor: Sponsor? = null,
    ) : ContentBlock()

    /** The header of a collection nested [level] deep (0: a top-level collection). */
    data class CollectionHeaderBlock(override val id: String?, val title: String?, val text: String?, val level: Int = 0) : ContentBlock() {
        val isTopCollectionHeader: Boolean get() = level == 0
    }

    /** Content of a collection nested [level] deep (0: a top-level collection). */
    data class CollectionContentBlock(
        override val id: String?,
        val title: String?,
        val children: List<ContentBlock>,
        val level: Int = 0,
    ) : ContentBlock() {
        /** The block that this collection entry holds; an entry of several blocks is drawn by each block's own screen. */
        val content: ContentBlock
            get() = children.singleOrNull() ?: ErrorBlock(id, "A collection entry of ${children.size} blocks")
    }

    data class SelriTiaBlock(override val id: String?, val title: String?, val selriTiaId: String?) : ContentBlock()

    data class RelatedContentBlock(override val id: String?, val title: String?, val articleIds: List<String>) : ContentBlock()

    data class FormBlock(override val id: String?, val formId: String?, val title: String?) : ContentBlock()

    data class PollBlock(
        override val id: String?,
        val clientId: String,
        val pollId: String,
        val title: String?,
        val label: String?,
        val validFrom: LocalDateTime?,
        val validTo: LocalDateTime?,
        val resultsDate: LocalDateTime?,
        val votes: Int?,
        val options: List<PollOption>?,
        /** Whether the poll sheet offers to share the result. */
        val showShareButton: Boolean = false,
    ) : ContentBlock() {
        data class PollOption(val id: String, val text: String?, val votes: Int?, val selected: Boolean, val postVoteMessage: String?)
    }

    data class CampaignBlock(override val id: String?, val campaignId: String?, val children: List<ContentBlock>) : ContentBlock()

    /** A client-defined block whose JSON [content] was decoded by the registered serializer. */
    data class CustomContentBlock<T>(override val id: String?, val content: T) : ContentBlock()

    /** A block that could not be read; stands in its place so the rest of the article shows. */
    data class ErrorBlock(override val id: String?, val message: String?) : ContentBlock()
}

/** A sponsor shown beside a block. */
data class Sponsor(val text: String?, val imageUrl: String?, val linkUrl: String?) {
    /** Where a tap on the sponsor leads. */
    val link: String? get() = linkUrl
}

/** An article as the screens show it: its hero and the blocks after it. */
data class Article(
    val articleId: String?,
    val title: String?,
    val imageUrl: String?,
    val publishDate: LocalDateTime?,
    val blocks: List<ContentBlock>,
)

/** A campaign of promoted content blocks, matched to a page's categories by its metadata. */
data class Campaign(val campaignMetadata: CampaignMetadata)

data class CampaignMetadata(val id: String, val categories: List<Category>)

data class Category(val id: String)

/** The kinds of poll a page lists. */
enum class BridgePollType { MANUAL, MANUAL_SPONSORED }

/** The hero block of an article's blocks, if it has one. */
fun List<ContentBlock>.getHeroBlock(): ContentBlock.HeroBlock? =
    firstOrNull { it.isHero } as? ContentBlock.HeroBlock

/** The article's content blocks after the hero. */
fun List<ContentBlock>.getContentBlocks(): List<ContentBlock> = filterNot { it.isHero }
