/*
 * Declares the interfaces through which the app reads CMS articles, campaigns, forms and their
 * parts. The types nest: an article holds categories, sources, sponsors, an author and content
 * blocks. A content block may hold child blocks, so content forms a tree. Campaigns and forms
 * reuse the block, source, category and sponsor types. Most properties are nullable, so a reader
 * must handle each field being absent.
 */
package com.cysanix.bridge.core.domain.models

/*
 * The CMS ("bridge") models as the rest of the app sees them. The data layer's BridgeApi* classes
 * decode the feeds' JSON and implement these.
 */

interface BridgeArticle {
    val id: String
    val version: Int?
    val language: String?
    val clientId: String?
    val publishDate: String?
    val tags: List<String>?
    val url: String?
    val previewUrl: String?
    val blocked: Boolean
    /**
     * Both the list and its entries may be null, so callers filter out nulls before using the ids.
     */
    val categories: List<BridgeCategory?>?
    val displayCategory: BridgeCategory?
    val source: BridgeSource?
    val linkedIds: List<BridgeSource>?
    val heroMedia: BridgeContentBlock?
    val content: List<BridgeContentBlock>?
    val readTimeMinutes: Int?
    val slug: String?
    val sponsors: List<BridgeSponsor>?
    val author: BridgeAuthor?
    val pinned: Boolean
}

/** A CMS category; campaigns are matched to a page's categories by [id]. */
interface BridgeCategory {
    val id: String
}

/**
 * socialHandles may be null here while Author's list may not, so mapping into Author has to supply
 * a list for a null.
 */
interface BridgeAuthor {
    val name: String?
    val title: String?
    val imageUrl: String?
    val socialHandles: List<BridgeAuthorHandles>?
}

/**
 * handle is non-null here but nullable in AuthorSocialHandle, and provider can only be one of the
 * BridgeAuthorHandle networks.
 */
interface BridgeAuthorHandles {
    val provider: BridgeAuthorHandle
    val handle: String
    val link: String?
}

/** The social networks an author handle can belong to. */
enum class BridgeAuthorHandle { FACEBOOK, LINKEDIN, PINTEREST, REDDIT, TWITTER, WHATSAPP, YOUTUBE, TWITCH }

/**
 * Carries the same content fields as BridgeContentBlock without extending it, plus campaign
 * metadata and ruleset fields, so a campaign cannot be passed where a block is expected.
 */
interface BridgeCampaign {
    val contentType: BridgeContentType?
    val content: String?
    val image: String?
    val videoThumbnail: String?
    val title: String?
    val text: String?
    val author: String?
    val pollId: String?
    val formId: String?
    val tags: List<String>?
    val categoryIds: List<String>?
    val articleIds: List<String>?
    val linkedIds: List<BridgeSource>?
    val feedUrl: String?
    val isHtml: Boolean?
    val campaign: BridgeCampaignMetadata?
    val link: String?
    val deepLink: String?
    val sourceSystem: String?
    val sourceSystemId: String?
    val children: List<BridgeContentBlock>?
    val appearance: Map<String, String>?
    val sponsor: BridgeSponsor?
    val rulesetId: String?
    val rulesetName: String?
}

/**
 * Unlike most of these models, categories and linkedIds are non-null lists. categories carries the
 * ids that campaigns are matched on.
 */
interface BridgeCampaignMetadata {
    val id: String
    val validTo: String?
    val publishDate: String?
    val tags: List<String>?
    val categories: List<BridgeCategory>
    val description: String?
    val linkedIds: List<BridgeSource>
}

/** One block of CMS content as the feeds send it; [contentType] says which kind it is. */
interface BridgeContentBlock {
    /**
     * A null contentType covers both a missing field and, where BridgeContentTypeSerializer
     * decodes it, a type the app doesn't know. children nests further blocks of this same type.
     */
    val id: String?
    val title: String?
    val text: String?
    val contentType: BridgeContentType?
    val content: String?
    val author: String?
    val image: String?
    val link: String?
    val deepLink: String?
    val children: List<BridgeContentBlock>?
    val imageThumbnail: String?
    val videoThumbnail: String?
    val countries: List<String?>?
    val isWhiteList: Boolean?
    val sourceSystem: String?
    val sourceSystemId: String?
    val isHtml: Boolean?
    val metadata: BridgeContentMetadata?
    val summary: String?
    val appearance: Map<String, String>?
    val articleIds: List<String>?
    val categoryIds: List<String>?
    val linkedIds: List<BridgeSource>?
    val tags: List<String>?
    val pollId: String?
    val formId: String?
    val openInNewTab: Boolean?
    val sponsor: BridgeSponsor?
}

interface BridgeContentMetadata {
    val msDuration: Long?
    val isFree: Boolean?
}

interface BridgeForm {
    val id: String
    val title: String?
    val description: String?
    val publishFrom: String?
    val publishTo: String?
    val theme: BridgeFormTheme?
    val linkedIds: List<BridgeSource>?
    val heroMedia: BridgeContentBlock?
}

/**
 * Colours are plain strings and radii are BridgeThemeRadius values. Every field is nullable, so a
 * theme may set only some of them.
 */
interface BridgeFormTheme {
    val titleFont: BridgeThemeFont?
    val titleFontColor: String?
    val captionFont: BridgeThemeFont?
    val captionFontColor: String?
    val backgroundColor: String?
    val backgroundBorderColor: String?
    val backgroundRadius: BridgeThemeRadius?
    val buttonFont: BridgeThemeFont?
    val buttonFontColor: String?
    val buttonRadius: BridgeThemeRadius?
    val buttonBorderColor: String?
    val buttonBackgroundColor: String?
}

/** A themed font: its family [name] and its [size] in sp. */
interface BridgeThemeFont {
    val name: String?
    val size: Int
}

/** Corner styles of themed boxes and buttons. */
enum class BridgeThemeRadius { PILL, SMOOTH, SHARP }

/**
 * A status-and-data envelope, the same shape as LeaguesResponse.
 */
interface BridgeNetworkResponse<T> {
    val data: T
    val status: String
}

interface BridgeSource {
    val text: String?
    val sourceSystem: String?
    val sourceSystemId: String?
    val overwriteEnabled: Boolean?
}

interface BridgeSponsor {
    val text: String?
    val imageUrl: String?
    val linkUrl: String?
}

interface BridgeTranslation {
    val lang: String?
    val text: String?
}
