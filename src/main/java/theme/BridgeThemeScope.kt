package theme

import app.poll.BridgePalette
import app.poll.BridgeStyles
import app.poll.TextStyles

/**
 * The receiver of content drawn inside a bridge theme: what the theme provides (its palette, text
 * styles and block styles) as they were resolved for that content.
 */
interface BridgeThemeScope {
    val palette: BridgePalette
    val textStyles: TextStyles
    val styles: BridgeStyles
}

internal class ProvidedBridgeTheme(
    override val palette: BridgePalette,
    override val textStyles: TextStyles,
    override val styles: BridgeStyles,
) : BridgeThemeScope
