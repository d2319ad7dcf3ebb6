/*
 * Holds the fifteen block and text styles of a bridge theme as final fields behind getters.
 * defaults builds all of them inside one Compose replaceable group: the five text styles come from
 * the current BridgeTheme typography, and the nine block styles come from their companions'
 * defaults. The instance copy replaces the first twelve styles and carries over the text, quote
 * and image block styles. The static copy uses one bit of a mask per argument to choose between
 * that argument and the current value, then calls the instance copy.
 */
package app.poll;

import blocks.BridgeImageBlockStyle;
import blocks.BridgeQuoteBlockStyle;
import blocks.TextBlockStyle;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import blocks.BridgeFeedBlockItemStyle;
import blocks.BridgeHeroBlockStyle;
import blocks.ButtonBlockStyle;
import blocks.CollectionHeaderBlockStyle;
import blocks.VideoBlockStyle;
import gallery.preview.BridgeGalleryPreviewStyle;

/**
 * The styles of bridge blocks (and of the article around them) that a bridge theme provides. An
 * app theme usually starts from the current styles and replaces some of them with {@link #copy}.
 */
public final class BridgeStyles {
    private final VideoBlockStyle videoBlockStyle;
    private final BridgeFeedBlockItemStyle feedBlockItemStyle;
    private final CollectionHeaderBlockStyle collectionHeaderBlockStyle;
    private final BridgeGalleryPreviewStyle galleryPreviewStyle;
    private final ButtonBlockStyle buttonBlockStyle;
    private final TextStyle captionTextStyle;
    private final PaddingValues blockPadding;
    private final TextStyle titleTextStyle;
    /**
     * defaults fills this from the typography's label style, not from a metadata style of its own.
     */
    private final TextStyle metadataTextStyle;
    private final TextStyle bodyTextStyle;
    private final BridgeHeroBlockStyle heroBlockStyle;
    private final TextStyle quoteTextStyle;
    /**
     * textBlockStyle, quoteBlockStyle and imageBlockStyle are set only through the constructor and
     * defaults; neither copy can change them.
     */
    private final TextBlockStyle textBlockStyle;
    private final BridgeQuoteBlockStyle quoteBlockStyle;
    private final BridgeImageBlockStyle imageBlockStyle;

    /**
     * Each argument goes into the field of the same position; nothing is derived or checked here.
     */
    public BridgeStyles(VideoBlockStyle videoBlockStyle, BridgeFeedBlockItemStyle feedBlockItemStyle, CollectionHeaderBlockStyle collectionHeaderBlockStyle, BridgeGalleryPreviewStyle galleryPreviewStyle, ButtonBlockStyle buttonBlockStyle, TextStyle captionTextStyle, PaddingValues blockPadding, TextStyle titleTextStyle, TextStyle metadataTextStyle, TextStyle bodyTextStyle, BridgeHeroBlockStyle heroBlockStyle, TextStyle quoteTextStyle, TextBlockStyle textBlockStyle, BridgeQuoteBlockStyle quoteBlockStyle, BridgeImageBlockStyle imageBlockStyle) {
        this.videoBlockStyle = videoBlockStyle;
        this.feedBlockItemStyle = feedBlockItemStyle;
        this.collectionHeaderBlockStyle = collectionHeaderBlockStyle;
        this.galleryPreviewStyle = galleryPreviewStyle;
        this.buttonBlockStyle = buttonBlockStyle;
        this.captionTextStyle = captionTextStyle;
        this.blockPadding = blockPadding;
        this.titleTextStyle = titleTextStyle;
        this.metadataTextStyle = metadataTextStyle;
        this.bodyTextStyle = bodyTextStyle;
        this.heroBlockStyle = heroBlockStyle;
        this.quoteTextStyle = quoteTextStyle;
        this.textBlockStyle = textBlockStyle;
        this.quoteBlockStyle = quoteBlockStyle;
        this.imageBlockStyle = imageBlockStyle;
    }

    /**
     * The library's default styles, each built from the palette and typography provided now; blocks
     * are padded by {@code blockPadding}.
     */
    public static BridgeStyles defaults(PaddingValues blockPadding, Composer composer, int changed) {
        // Every composer read below sits between this start and the endReplaceableGroup before the
        // return; the two calls must stay paired.
        composer.startReplaceableGroup(-1180335602);
        // A single typography read feeds the caption, title, metadata, body and quote text styles,
        // so all five come from the same theme.
        TextStyles typography = BridgeTheme.INSTANCE.getTypography(composer, 6);
        // Arguments follow the constructor's order; each block style reads its own composable
        // default through the same composer.
        BridgeStyles styles = new BridgeStyles(
                VideoBlockStyle.Companion.getDefault(composer, 0),
                BridgeFeedBlockItemStyle.Companion.createDefault(composer, 0),
                CollectionHeaderBlockStyle.Companion.createDefault(composer, 0),
                BridgeGalleryPreviewStyle.Companion.createDefault(composer, 0),
                ButtonBlockStyle.Companion.defaultStyle(composer, 0),
                typography.getCaption(),
                blockPadding,
                typography.getTitle(),
                typography.getLabel(),
                typography.getBody(),
                BridgeHeroBlockStyle.Companion.defaultStyle(composer, 0),
                typography.getQuote(),
                TextBlockStyle.Companion.defaultStyle(composer, 0),
                BridgeQuoteBlockStyle.Companion.defaultStyle(composer, 0),
                BridgeImageBlockStyle.Companion.defaultStyle(composer, 0));
        // Closes the group before the return; leaving it open would unbalance the composer's
        // groups.
        composer.endReplaceableGroup();
        return styles;
    }

    /**
     * The getters return the stored references, which never change after construction.
     */
    public VideoBlockStyle getVideoBlockStyle() { return videoBlockStyle; }
    public BridgeFeedBlockItemStyle getFeedBlockItemStyle() { return feedBlockItemStyle; }
    public CollectionHeaderBlockStyle getCollectionHeaderBlockStyle() { return collectionHeaderBlockStyle; }
    public BridgeGalleryPreviewStyle getGalleryPreviewStyle() { return galleryPreviewStyle; }
    public ButtonBlockStyle getButtonBlockStyle() { return buttonBlockStyle; }
    public TextStyle getCaptionTextStyle() { return captionTextStyle; }
    public PaddingValues getBlockPadding() { return blockPadding; }
    public TextStyle getTitleTextStyle() { return titleTextStyle; }
    public TextStyle getMetadataTextStyle() { return metadataTextStyle; }
    public TextStyle getBodyTextStyle() { return bodyTextStyle; }
    public BridgeHeroBlockStyle getHeroBlockStyle() { return heroBlockStyle; }
    public TextStyle getQuoteTextStyle() { return quoteTextStyle; }
    public TextBlockStyle getTextBlockStyle() { return textBlockStyle; }
    public BridgeQuoteBlockStyle getQuoteBlockStyle() { return quoteBlockStyle; }
    public BridgeImageBlockStyle getImageBlockStyle() { return imageBlockStyle; }

    /**
     * Only the first twelve styles can be swapped here. The last three come from this instance, so
     * other text, quote or image block styles need the constructor.
     */
    public BridgeStyles copy(VideoBlockStyle videoBlockStyle, BridgeFeedBlockItemStyle feedBlockItemStyle, CollectionHeaderBlockStyle collectionHeaderBlockStyle, BridgeGalleryPreviewStyle galleryPreviewStyle, ButtonBlockStyle buttonBlockStyle, TextStyle captionTextStyle, PaddingValues blockPadding, TextStyle titleTextStyle, TextStyle metadataTextStyle, TextStyle bodyTextStyle, BridgeHeroBlockStyle heroBlockStyle, TextStyle quoteTextStyle) {
        return new BridgeStyles(videoBlockStyle, feedBlockItemStyle, collectionHeaderBlockStyle, galleryPreviewStyle, buttonBlockStyle, captionTextStyle, blockPadding, titleTextStyle, metadataTextStyle, bodyTextStyle, heroBlockStyle, quoteTextStyle, this.textBlockStyle, this.quoteBlockStyle, this.imageBlockStyle);
    }

    /**
     * Copies {@code styles}, taking argument i (counting from 0 after {@code styles}) only where bit
     * i of {@code keep} is clear; where it is set, the value of {@code styles} stays.
     */
    public static BridgeStyles copy(BridgeStyles styles, VideoBlockStyle videoBlockStyle, BridgeFeedBlockItemStyle feedBlockItemStyle, CollectionHeaderBlockStyle collectionHeaderBlockStyle, BridgeGalleryPreviewStyle galleryPreviewStyle, ButtonBlockStyle buttonBlockStyle, TextStyle captionTextStyle, PaddingValues blockPadding, TextStyle titleTextStyle, TextStyle metadataTextStyle, TextStyle bodyTextStyle, BridgeHeroBlockStyle heroBlockStyle, TextStyle quoteTextStyle, int keep, Object unused) {
        // For example, keep = 5 (bits 0 and 2) keeps the video and collection header styles of
        // styles and takes the other ten from the arguments. keep = 0 takes all twelve arguments,
        // and bits above 11 change nothing. The trailing object argument is never read.
        return styles.copy(
                (keep & 1) != 0 ? styles.videoBlockStyle : videoBlockStyle,
                (keep & 2) != 0 ? styles.feedBlockItemStyle : feedBlockItemStyle,
                (keep & 4) != 0 ? styles.collectionHeaderBlockStyle : collectionHeaderBlockStyle,
                (keep & 8) != 0 ? styles.galleryPreviewStyle : galleryPreviewStyle,
                (keep & 16) != 0 ? styles.buttonBlockStyle : buttonBlockStyle,
                (keep & 32) != 0 ? styles.captionTextStyle : captionTextStyle,
                (keep & 64) != 0 ? styles.blockPadding : blockPadding,
                (keep & 128) != 0 ? styles.titleTextStyle : titleTextStyle,
                (keep & 256) != 0 ? styles.metadataTextStyle : metadataTextStyle,
                (keep & 512) != 0 ? styles.bodyTextStyle : bodyTextStyle,
                (keep & 1024) != 0 ? styles.heroBlockStyle : heroBlockStyle,
                (keep & 2048) != 0 ? styles.quoteTextStyle : quoteTextStyle);
    }
}
