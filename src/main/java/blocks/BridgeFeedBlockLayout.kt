/*
 * Draws a feed content block: an optional title above a sideways-scrolling row with one card per
 * article. FeedBlockLayout lays out the column and the row, and hands each article, with the
 * style, to the feed's item lambda. FeedBlockItem draws each card and sends BridgeEvent.Article
 * through BridgeUICompose when the card is tapped.
 */
package blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poll.BlockScope
import app.poll.BridgeTheme
import app.poll.BridgeUICompose
import app.poll.paletteColor
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock

/** A feed block: its title and a row of its articles as cards; a tap on a card opens the article. */
object BridgeFeedBlockLayout {
    @JvmStatic
    @Composable
    fun FeedBlockLayout(
        scope: BlockScope,
        block: ContentBlock.FeedBlock,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        style: BridgeFeedBlockItemStyle = BridgeTheme.styles.feedBlockItemStyle,
    ) {
        // The title and the row are spaced 8dp apart; with no title, only the row shows.
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            block.title?.let {
                Text(it, Modifier.padding(contentPadding), style = BridgeTheme.styles.titleTextStyle, color = paletteColor(BridgeTheme.colors.textColor))
            }
            // contentPadding is padding on the title but content padding on the row, so the first
            // card lines up with the title while cards still scroll across the padded edge.
            LazyRow(contentPadding = contentPadding, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(block.feedArticles) { article ->
                    // The item content is the feed's composable singleton (FeedBlockSingletons), which draws FeedBlockItem.
                    FeedBlockSingletons.lambda1.invoke(article, style, currentComposer, 0)
                }
            }
        }
    }
}

/** One article of a feed block: a card with its image and title. */
@Composable
fun FeedBlockItem(article: Article, style: BridgeFeedBlockItemStyle) {
    Column(
        Modifier.width(style.itemWidth.dp)
            .background(paletteColor(style.cardColor), style.cardShape)
            .clickable { BridgeUICompose.sendEvent(BridgeEvent.Article(article)) },
    ) {
        // The image height is 9/16 of the card width: itemWidth 240 gives 240dp * 9 / 16 = 135dp.
        // With no imageUrl the card holds only the title.
        article.imageUrl?.let { BlockImage(it, Modifier.fillMaxWidth().height(style.itemWidth.dp * 9 / 16)) }
        article.title?.let {
            // The unchecked cast requires titleTextTransform to take and return a String. The
            // transformed text is shown, clipped to titleLines lines.
            @Suppress("UNCHECKED_CAST")
            val title = (style.titleTextTransform as (String) -> String)(it)
            Text(title, Modifier.padding(8.dp), style = style.titleTextStyle, maxLines = style.titleLines)
        }
    }
}
