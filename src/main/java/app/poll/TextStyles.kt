package app.poll

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The typography of a bridge theme, one style per role, in the order a theme passes them. */
class TextStyles(
    val body: TextStyle,
    val heroTextStyle: TextStyle,
    val title: TextStyle,
    val heading: TextStyle,
    val subheading: TextStyle,
    val summary: TextStyle,
    val caption: TextStyle,
    val label: TextStyle,
    val info: TextStyle,
    val button: TextStyle,
) {
    val buttonTextStyle: TextStyle get() = button
    val subtitle: TextStyle get() = subheading
    val quote: TextStyle get() = summary
    val description: TextStyle get() = body
    val navigation: TextStyle get() = label

    companion object {
        private fun style(size: Int, bold: Boolean = false) =
            TextStyle(fontSize = size.sp, fontWeight = if (bold) FontWeight.Bold else null)

        /** The bridge library's own typography, used when an app provides none. */
        val Default = TextStyles(
            body = style(17),
            heroTextStyle = style(28, bold = true),
            title = style(22, bold = true),
            heading = style(20, bold = true),
            subheading = style(17, bold = true),
            summary = style(16),
            caption = style(13),
            label = style(12),
            info = style(11),
            button = style(17, bold = true),
        )
    }
}
