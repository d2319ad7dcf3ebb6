/*
 * Converts domain articles, content blocks and video entries into feed list items and sections,
 * and holds no state. toArticleItems picks a video or plain article card for each article.
 * toFeedSection caps a feed block's articles before passing them to toArticleItems. toVideoItems
 * builds video cards sorted by date, then title.
 */
package app.feed

import app.fixtures.model.PcbItem as ContentSection
import app.fixtures.model.FeedItem
import app.fixtures.model.ArticleListItem as FeedSection
import app.util.parseZonedDateTime
import app.video.VideoEntry
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock

object ArticleMapper {

    fun toArticleItems(list: List<Article>): List<FeedItem> {
        return list
            .filter { it.blocks.isNotEmpty() }
            .mapNotNull { article ->
                val id = article.articleId ?: return@mapNotNull null
                // Only the first block flagged as hero is checked; if that block is not a
                // HeroBlock or has no source system id, the article becomes a plain article item.
                val heroBlock = article.blocks.firstOrNull { it.isHero } as? ContentBlock.HeroBlock
                val sourceSystemId = heroBlock?.sourceSystemId
                if (sourceSystemId != null) {
                    FeedItem.Video(
                        id,
                        article.title,
                        article.imageUrl,
                        article.publishDate,
                        sourceSystemId,
                        false,
                        false
                    )
                } else {
                    FeedItem.Article(
                        id,
                        article.title,
                        article.imageUrl,
                        article.publishDate
                    )
                }
            }
    }

    fun toFeedSection(feedBlock: ContentBlock.FeedBlock, indexCount: Int): FeedSection? {
        val id = feedBlock.feedId
        val title = feedBlock.title ?: return null
        // Articles are capped before toArticleItems filters them, so dropped articles are not
        // replaced and a section may hold fewer than indexCount items.
        val articles = toArticleItems(feedBlock.feedArticles.take(indexCount))
        return FeedSection(id, title, articles)
    }

    fun toVideoItems(list: List<VideoEntry>): List<FeedItem.Video> {
        // Entries with a null date sort first, because compareBy ranks null below any value;
        // entries with equal dates are ordered by title.
        return list
            .map {
                val value = it.mediaData?.firstOrNull()
                FeedItem.Video(it.id, it.name, value?.thumbnailUrl, it.startDate?.parseZonedDateTime(), value?.entryId, it.isLive ?: false, true)
            }
            .sortedWith(compareBy<FeedItem.Video>({ it.date }, { it.title }))
    }

    fun toContentSection(contentBlock: ContentBlock): ContentSection? {
        val id = contentBlock.id
        return id?.let { ContentSection(id, emptyList(), contentBlock) }
    }
}
