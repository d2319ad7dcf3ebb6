/*
 * Draws a SelriTia block as a card: a fixed label over the block's title, which is drawn only when
 * it is non-null. Tapping the card sends a BridgeEvent.SelriTia through BridgeUICompose, carrying
 * the block and its title.
 */
package blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.poll.BlockScope
import app.poll.BridgeTheme
import app.poll.BridgeUICompose
import app.poll.paletteColor
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.premiership.R

/** A live blog block: a card with its title; a tap opens the live blog. */
object SelriTiaBlockLayout {
    @JvmStatic
    @Composable
    fun SelriTiaBlockLayout(scope: BlockScope, block: ContentBlock.SelriTiaBlock, modifier: Modifier = Modifier) {
        val colors = BridgeTheme.colors
        val typography = BridgeTheme.typography
        // The card takes taps only when the block has a selriTiaId; without one it draws the same
        // and ignores taps. Clickable comes before padding, so the padding is part of the tappable
        // area.
        Column(
            modifier.fillMaxWidth()
                .background(paletteColor(colors.cardColor))
                .clickable(enabled = block.selriTiaId != null) { BridgeUICompose.sendEvent(BridgeEvent.SelriTia(block, block.title)) }
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The label shows on every card, even when the title is null.
            Text(stringResource(R.string.bridge_live_blog_label), style = typography.label, color = paletteColor(colors.primaryColor))
            block.title?.let { Text(it, style = typography.subheading, color = paletteColor(colors.textColor)) }
        }
    }
}
