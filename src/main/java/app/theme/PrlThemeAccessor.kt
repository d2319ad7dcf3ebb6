package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.poll.BridgePalette
import app.poll.BridgeTheme
import app.poll.TextStyles

/** The colours and text styles of the app's bridge theme, as the app's own screens read them. */
object PrlThemeAccessor {
    val typography: TextStyles
        @Composable @ReadOnlyComposable get() = BridgeTheme.typography

    val colors: BridgePalette
        @Composable @ReadOnlyComposable get() = BridgeTheme.colors
}
