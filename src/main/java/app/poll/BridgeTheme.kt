package app.poll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import theme.BridgeThemeScope
import theme.ProvidedBridgeTheme

internal val LocalBridgePalette = staticCompositionLocalOf { BridgePalette.DEFAULT }
internal val LocalBridgeTextStyles = staticCompositionLocalOf { TextStyles.Default }

/** Null until a theme provides styles: the library defaults are then built on first read. */
internal val LocalBridgeStyles = compositionLocalOf<BridgeStyles?> { null }

/** What bridge blocks read of the theme they are drawn in. */
object BridgeTheme {
    val colors: BridgePalette
        @Composable @ReadOnlyComposable get() = LocalBridgePalette.current

    val typography: TextStyles
        @Composable @ReadOnlyComposable get() = LocalBridgeTextStyles.current

    val styles: BridgeStyles
        @Composable get() = BridgeThemeProvider.currentStyles()

    val blockStyles: BridgeStyles
        @Composable get() = styles
}

/** Provides a palette, typography and block styles to bridge content. */
object BridgeThemeProvider {
    /**
     * Provides [palette] and [textStyles], then resolves [styles] under them (so style defaults
     * are built from this palette and typography) and provides the result to [content].
     */
    @JvmStatic
    @Composable
    fun provide(
        palette: BridgePalette = BridgePalette.DEFAULT,
        textStyles: TextStyles = TextStyles.Default,
        styles: @Composable () -> BridgeStyles = { currentStyles() },
        content: @Composable BridgeThemeScope.() -> Unit,
    ) {
        CompositionLocalProvider(LocalBridgePalette provides palette, LocalBridgeTextStyles provides textStyles) {
            val resolved = styles()
            CompositionLocalProvider(LocalBridgeStyles provides resolved) {
                ProvidedBridgeTheme.content()
            }
        }
    }

    /** The styles provided to this point, or the library defaults when none were. */
    @JvmStatic
    @Composable
    fun currentStyles(): BridgeStyles = LocalBridgeStyles.current ?: defaultStyles()

    @Composable
    private fun defaultStyles(): BridgeStyles =
        BridgeStyles.defaults(PaddingValues(horizontal = 16.dp, vertical = 8.dp), currentComposer, 0)
}
