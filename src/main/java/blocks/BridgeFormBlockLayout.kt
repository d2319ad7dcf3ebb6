/*
 * Draws a form content block as a padded, surface-coloured column holding an optional title and a
 * button labelled from bridge_form_open. Pressing the button sends BridgeEvent.Form, carrying the
 * block and null, through BridgeUICompose.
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
import app.poll.BlockScope
import app.poll.BridgeTheme
import app.poll.BridgeUICompose
import app.poll.paletteColor
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.premiership.R

/** A form block: its title and a button that opens the form. */
object BridgeFormBlockLayout {
    @JvmStatic
    @Composable
    fun FormBlockLayout(scope: BlockScope, block: ContentBlock.FormBlock, modifier: Modifier = Modifier) {
        val colors = BridgeTheme.colors
        val typography = BridgeTheme.typography
        // background comes before padding in the modifier chain, so the surface colour also fills
        // the 12dp padding.
        Column(
            modifier.fillMaxWidth().background(paletteColor(colors.surface)).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            block.title?.let { Text(it, style = typography.subheading, color = paletteColor(colors.textColor)) }
            // The button is disabled while formId is null, so no Form event is sent for a block
            // without a form id. Its colours come from the theme's button colours.
            Button(
                onClick = { BridgeUICompose.sendEvent(BridgeEvent.Form(block, null)) },
                enabled = block.formId != null,
                colors = ButtonDefaults.buttonColors(backgroundColor = paletteColor(colors.buttonColor), contentColor = paletteColor(colors.buttonTextColor)),
            ) { Text(stringResource(R.string.bridge_form_open), style = typography.button) }
        }
    }
}
