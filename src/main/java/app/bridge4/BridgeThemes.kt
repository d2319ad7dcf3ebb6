package app.bridge4

import androidx.compose.runtime.Composable
import app.poll.BridgeThemeProvider
import theme.BridgeThemeScope

/** Draws [content] in the bridge library's own theme: its default palette, typography and styles. */
@Composable
fun BridgeTheme(content: @Composable BridgeThemeScope.() -> Unit) {
    BridgeThemeProvider.provide(content = content)
}
