package app.style

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How the article screen lays out an article around its blocks. */
class ArticleStyle(
    /** Space on both sides of the article's blocks. */
    val horizontalPadding: Dp = 16.dp,
    /** Space between two blocks. */
    val blockSpacing: Dp = 12.dp,
    /** Height of the hero image at the top of the article. */
    val heroImageHeight: Dp = 220.dp,
    /** Pattern of the publish date in the header (java.time DateTimeFormatter). */
    val dateFormat: String = "d MMMM yyyy",
)

/** The article style of the screen; the defaults above unless a screen provides another. */
val LocalArticleStyle = staticCompositionLocalOf { ArticleStyle() }
