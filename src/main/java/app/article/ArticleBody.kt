/*
 * Renders an article held in a Resource with Compose. ArticleBody chooses between the block list,
 * an error message and a spinner. ArticleBlock draws each content block type with the theme's
 * styles, recursing into collections and handing block types it does not draw to
 * BridgeBlockLayout. Taps become BridgeEvents, passed to the caller's handler or, when none is
 * given, to BridgeUICompose. Images go through RemoteImage, which wraps an ImageView in
 * AndroidView.
 */
package app.article

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.poll.BlockScope
import app.poll.BridgeTheme
import app.poll.paletteColor
import app.poll.BridgeUICompose
import app.resource.Resource
import app.resource.Status
import app.style.ArticleStyle
import blocks.BridgeBlockLayout
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.rugby.premiership.R
import imageloader2.loadImage

/**
 * The scrolling body of an article: its hero (title and image, when [showHero]) and then each of
 * its content blocks. Shows progress while the first load runs and a message when it failed.
 * A tap on a block that leads somewhere goes to [onBlockClick], or by default to the app's bridge
 * event handler.
 */
@JvmName("ArticleBody")
@Composable
fun ArticleBody(
    style: ArticleStyle,
    article: Resource<Article>?,
    showHero: Boolean,
    modifier: Modifier,
    contentPadding: Dp = 0.dp,
    onBlockClick: ((BridgeEvent) -> Unit)? = null,
) {
    // Data takes priority over status. Whenever the resource carries data, the list is shown
    // whatever its status. Only with no data does ERROR choose the message; anything else,
    // including a null article, shows the spinner.
    val data = article?.data
    val colors = BridgeTheme.colors
    when {
        // Vertical padding is contentPadding plus blockSpacing. For example, 16dp and 8dp give
        // 24dp above the first item and below the last, with 8dp between items.
        data != null -> LazyColumn(
            modifier.background(paletteColor(colors.background)),
            contentPadding = PaddingValues(vertical = contentPadding + style.blockSpacing),
            verticalArrangement = Arrangement.spacedBy(style.blockSpacing),
        ) {
            // The fixed key keeps the hero's item identity stable when the block list changes.
            if (showHero) item(key = "hero") { ArticleHero(style, data) }
            // Hero blocks are always filtered out here, so with showHero false no hero content is
            // drawn at all. Block items get no key, so they are identified by position.
            items(data.blocks.filter { !it.isHero }) { block ->
                ArticleBlock(style, block, onBlockClick ?: { BridgeUICompose.sendEvent(it) })
            }
        }
        article?.status == Status.ERROR -> Box(modifier, contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.bridge_article_error), Modifier.padding(style.horizontalPadding), style = BridgeTheme.typography.body, color = paletteColor(colors.textColor))
        }
        else -> Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator(color = paletteColor(colors.primaryColor)) }
    }
}

@Composable
private fun ArticleHero(style: ArticleStyle, article: Article) {
    // The image spans the full width at the style's hero height. The title is padded by the style
    // horizontally and by 8dp vertically. Either piece is skipped when null.
    Column(Modifier.fillMaxWidth()) {
        article.imageUrl?.let { RemoteImage(it, Modifier.fillMaxWidth().height(style.heroImageHeight)) }
        article.title?.let {
            Text(it, Modifier.padding(horizontal = style.horizontalPadding, vertical = 8.dp), style = BridgeTheme.styles.heroBlockStyle.titleTextStyle)
        }
    }
}

/**
 * Draws one block with one branch per known type. A missing optional field drops only its own
 * piece of UI, so a text or button block without text or title draws nothing.
 */
@Composable
private fun ArticleBlock(style: ArticleStyle, block: ContentBlock, onClick: (BridgeEvent) -> Unit) {
    val colors = BridgeTheme.colors
    val typography = BridgeTheme.typography
    val styles = BridgeTheme.styles
    // Most branches share this modifier: full width plus the theme's block padding. The image
    // caption adds another 4dp on top.
    val padded = Modifier.fillMaxWidth().padding(styles.blockPadding)
    when (block) {
        is ContentBlock.HeroBlock -> Column(Modifier.fillMaxWidth()) {
            (block.imageUrl ?: block.videoThumbnail)?.let { RemoteImage(it, Modifier.fillMaxWidth().height(style.heroImageHeight)) }
            block.title?.let { Text(it, padded, style = styles.heroBlockStyle.titleTextStyle) }
            block.summary?.let { Text(it, padded, style = styles.heroBlockStyle.summaryTextStyle) }
        }
        is ContentBlock.TextBlock -> block.text?.let { text ->
            val plain = if (block.isHtml) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim() else text
            // HTML text is parsed and flattened to a plain string, so tags, links and formatting
            // are dropped, and trim removes the newlines left at either end.
            Text(plain, padded, style = styles.bodyTextStyle, color = paletteColor(colors.textColor))
        }
        is ContentBlock.ImageBlock -> Column(Modifier.fillMaxWidth()) {
            block.imageUrl?.let { RemoteImage(it, Modifier.fillMaxWidth().height(style.heroImageHeight)) }
            block.caption?.let { Text(it, padded.padding(top = 4.dp), style = styles.captionTextStyle, color = paletteColor(colors.secondaryColor)) }
        }
        is ContentBlock.GalleryBlock -> Column(padded) {
            block.title?.let { Text(it, style = styles.titleTextStyle, color = paletteColor(colors.textColor)) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // At most three images are shown, each at an equal share of the row's width
                // through weight. A gallery of five shows its first three, and each tap still
                // passes the whole block along with the tapped image.
                block.images.take(3).forEach { image ->
                    // A tap on an image opens the gallery at that image.
                    Column(Modifier.weight(1f).clickable { onClick(BridgeEvent.Gallery(block, image)) }) {
                        image.imageUrl?.let { RemoteImage(it, Modifier.fillMaxWidth().height(96.dp)) }
                        image.caption?.let { Text(it, style = styles.captionTextStyle, color = paletteColor(colors.secondaryColor), maxLines = 2) }
                    }
                }
            }
        }
        is ContentBlock.QuoteBlock -> Row(padded) {
            Box(Modifier.width(4.dp).height(48.dp).background(paletteColor(colors.keylineColor)))
            Column(Modifier.padding(start = 12.dp)) {
                block.text?.let { Text(it, style = styles.quoteTextStyle, color = paletteColor(colors.textColor)) }
                block.author?.let { Text(it, style = styles.captionTextStyle, color = paletteColor(colors.secondaryColor)) }
            }
        }
        is ContentBlock.ButtonBlock -> block.title?.let { title ->
            val buttonStyle = styles.buttonBlockStyle
            // A deep link takes precedence over a link. With neither, the event is null, the
            // button is disabled and a click sends nothing.
            val event = block.deepLink?.let { BridgeEvent.DeepLink(it) } ?: block.link?.let { BridgeEvent.Link(it) }
            Button(
                onClick = { event?.let(onClick) },
                enabled = event != null,
                shape = buttonStyle.shape,
                colors = ButtonDefaults.buttonColors(backgroundColor = paletteColor(buttonStyle.backgroundColor)),
                contentPadding = buttonStyle.contentPadding,
                modifier = padded,
            ) {
                // The style's text transform is applied to the title before it is shown.
                @Suppress("UNCHECKED_CAST")
                Text((buttonStyle.textTransform as (String) -> String)(title), style = buttonStyle.textStyle)
            }
        }
        is ContentBlock.VideoBlock -> Column(padded.clickable(enabled = block.sourceSystemId != null) {
            // The column is clickable only when the id is non-null, and a tap sends a Stream event
            // for that id.
            block.sourceSystemId?.let { onClick(BridgeEvent.Media.Stream(it)) }
        }) {
            block.videoThumbnail?.let { RemoteImage(it, Modifier.fillMaxWidth().height(style.heroImageHeight)) }
            block.title?.let { Text(it, style = styles.videoBlockStyle.titleTextStyle) }
        }
        is ContentBlock.PollBlock -> Column(padded.background(paletteColor(colors.surface)).padding(12.dp)) {
            // The heading falls back to the label, and then to empty text when both are null.
            Text(block.title ?: block.label.orEmpty(), style = typography.subheading, color = paletteColor(colors.textColor))
            Button(
                onClick = { onClick(BridgeEvent.Poll(block)) },
                colors = ButtonDefaults.buttonColors(backgroundColor = paletteColor(colors.buttonColor), contentColor = paletteColor(colors.buttonTextColor)),
            ) { Text(stringResource(R.string.bridge_poll_open), style = typography.button) }
        }
        is ContentBlock.CollectionHeaderBlock -> Column(padded) {
            block.title?.let { Text(it, style = styles.collectionHeaderBlockStyle.collectionMainTitleTextStyle) }
            block.text?.let { Text(it, style = styles.collectionHeaderBlockStyle.collectionSubTitleTextStyle) }
        }
        is ContentBlock.CollectionContentBlock -> Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(style.blockSpacing)) {
            // Children are drawn by the same function with the same click handler, spaced by
            // blockSpacing, so nested collections recurse to any depth.
            block.children.forEach { ArticleBlock(style, it, onClick) }
        }
        // Feeds, related content, forms and live blogs are drawn (and opened) by the bridge block layouts.
        else -> BridgeBlockLayout.renderBlock(object : BlockScope {}, block, padded, PaddingValues(0.dp), currentComposer, 0, 0)
    }
}

@Composable
private fun RemoteImage(url: String, modifier: Modifier) {
    // The factory creates the centre-cropped ImageView once. update loads the URL after creation
    // and again whenever recomposition passes a new one.
    AndroidView(
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        update = { it.loadImage(url) },
        modifier = modifier,
    )
}
