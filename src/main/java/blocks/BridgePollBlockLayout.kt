/*
 * Draws a poll block as a themed column: a heading, the text of each option and a button that
 * opens the poll. The heading is the poll's title. When the title is null it is the label, and
 * when both are null it is empty text. A tap on the button goes to the block's scope when that
 * scope implements PollHandler, and to BridgeEventPollHandler otherwise. So the same layout serves
 * screens that run polls themselves and screens that leave it to bridge events.
 */
package blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bridge.BridgeEventPollHandler
import app.bridge.PollHandler
import app.poll.BlockScope
import app.poll.BridgeTheme
import app.poll.paletteColor
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.premiership.R

/** A poll block: its question, its answers and a button that opens the poll to vote. */
object BridgePollBlockLayout {
    @JvmStatic
    @Composable
    fun PollBlockLayout(scope: BlockScope, block: ContentBlock.PollBlock, modifier: Modifier = Modifier) {
        val colors = BridgeTheme.colors
        val typography = BridgeTheme.typography
        // A screen that handles polls itself is its own poll handler; others send the tap as a bridge event.
        val handler = scope as? PollHandler ?: BridgeEventPollHandler
        Column(
            modifier.fillMaxWidth().background(paletteColor(colors.surface)).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(block.title ?: block.label.orEmpty(), style = typography.subheading, color = paletteColor(colors.onSurface))
            // A null option list draws no rows, and an option with null text is skipped. Only
            // options that have text appear between the heading and the button.
            block.options.orEmpty().forEach { option ->
                option.text?.let { Text(it, style = typography.body, color = paletteColor(colors.secondaryColor)) }
            }
            Button(
                onClick = { handler.onPollClick(block) },
                colors = ButtonDefaults.buttonColors(backgroundColor = paletteColor(colors.buttonColor), contentColor = paletteColor(colors.buttonTextColor)),
            ) { Text(stringResource(R.string.bridge_poll_open), style = typography.button) }
        }
    }
}
