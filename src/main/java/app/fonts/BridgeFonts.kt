@file:JvmName("BridgeFonts")

package app.fonts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/**
 * [style] in the CMS theme's font called [name]: the font file is fetched (or read from the cache)
 * through the app's FontManager; until it is there, or when it can't be had, [style] as it is.
 */
@Composable
fun withFontFamily(name: String, style: TextStyle): TextStyle {
    val family by produceState<FontFamily?>(null, name) {
        value = runCatching { FontFamily(Font(FontManager.INSTANCE.fontHelper.getFontFile(name))) }.getOrNull()
    }
    return family?.let { style.copy(fontFamily = it) } ?: style
}
