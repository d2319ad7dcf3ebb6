/*
 * Draws the bar above an article as a themed Surface holding a padded column. The title, when
 * wanted, comes first on a single line, followed by the publish date formatted with the article
 * style's pattern. Nothing is composed without an article.
 */
package app.article

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.poll.BridgeTheme
import app.poll.paletteColor
import app.style.ArticleStyle
import com.cysanix.bridge.core.domain.models.Article
import java.time.format.DateTimeFormatter

/**
 * The bar above an article: its publish date, and its title on one line when [showTitle]. Empty
 * while the article is not loaded.
 */
@JvmName("ArticleHeader")
@Composable
fun ArticleHeader(
    style: ArticleStyle,
    article: Article?,
    showTitle: Boolean,
    elevation: Dp = 0.dp,
    modifier: Modifier = Modifier,
) {
    if (article == null) return
    val colors = BridgeTheme.colors
    val styles = BridgeTheme.styles
    Surface(modifier.fillMaxWidth(), color = paletteColor(colors.background), elevation = elevation) {
        Column(Modifier.padding(horizontal = style.horizontalPadding, vertical = 8.dp)) {
            // The title is shown only when showTitle is true and the title is non-null. A long
            // title is cut with an ellipsis.
            article.title?.takeIf { showTitle }?.let { title ->
                Text(title, style = styles.titleTextStyle, color = paletteColor(colors.textColor), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // The formatter is built from style.dateFormat on every composition, and ofPattern
            // throws IllegalArgumentException when the pattern is invalid.
            article.publishDate?.let { date ->
                Text(date.format(DateTimeFormatter.ofPattern(style.dateFormat)), style = styles.metadataTextStyle, color = paletteColor(colors.secondaryColor))
            }
        }
    }
}
