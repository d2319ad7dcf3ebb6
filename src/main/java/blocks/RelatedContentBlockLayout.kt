/*
 * Draws a related content block as a column: the block's title when it has one, then one card per
 * article id, in the block's order. Each card shows a numbered label rather than an article title,
 * because the block carries only ids. A tap sends a BridgeEvent.Article through BridgeUICompose,
 * and the event's handler loads and opens the article.
 */
package blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.poll.BlockScope
import app.poll.BridgeTheme
import app.poll.BridgeUICompose
import app.poll.paletteColor
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.premiership.R

/** A related content block: its title, then one row per related article; a tap opens that article. */
object RelatedContentBlockLayout {
    @JvmStatic
    @Composable
    fun RelatedContentBlockLayout(
        scope: BlockScope,
        block: ContentBlock.RelatedContentBlock,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        titleTextStyle: TextStyle = BridgeTheme.styles.titleTextStyle,
    ) {
        val colors = BridgeTheme.colors
        // contentPadding, which is zero by default, pads the whole column, the title included.
        Column(modifier.fillMaxWidth().padding(contentPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            block.title?.let { Text(it, style = titleTextStyle, color = paletteColor(colors.textColor)) }
            // Each card's label is formatted with its 1-based position: index 0 passes 1 and index
            // 2 passes 3. Background comes before clickable, and clickable before padding, so the
            // padded area is part of the tappable card. The Article sent carries only the id, with
            // the other fields null and an empty block list.
            block.articleIds.forEachIndexed { index, articleId ->
                Text(
                    stringResource(R.string.bridge_related_article, index + 1),
                    Modifier.fillMaxWidth()
                        .background(paletteColor(colors.cardColor))
                        .clickable { BridgeUICompose.sendEvent(BridgeEvent.Article(Article(articleId, null, null, null, emptyList()))) }
                        .padding(12.dp),
                    style = BridgeTheme.typography.body,
                    color = paletteColor(colors.textColor),
                )
            }
        }
    }
}
