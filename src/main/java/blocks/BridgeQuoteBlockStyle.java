/*
 * Holds the four visual settings for a quote block: text styles for the quote, author and title,
 * and the brush that paints the keyline. BridgeQuoteBlockLayout.quoteBlock reads them through the
 * getters. Instances are immutable and reject null. equals, hashCode and toString cover all four
 * fields in declaration order. The Companion's defaultStyle builds an instance from BridgeTheme's
 * typography and colours, read through the composer it is given.
 */
package blocks;

import app.poll.BridgeTheme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.Brush;

public final class BridgeQuoteBlockStyle {
    /**
     * Used for the full-width quote text.
     */
    private final TextStyle quoteTextStyle;

    private final TextStyle authorTextStyle;

    private final TextStyle titleTextStyle;

    /**
     * Fills the one-row keyline box drawn between the quote and the author.
     */
    private final Brush keylineBrush;
    /**
     * The singleton that hosts defaultStyle; it is built through the marker constructor with a
     * null marker.
     */
    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

    /**
     * Because all four arguments are rejected when null, the getters never return null and
     * hashCode can call every field directly.
     */
    public BridgeQuoteBlockStyle(TextStyle quoteTextStyle, TextStyle authorTextStyle, TextStyle titleTextStyle, Brush keylineBrush) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quoteTextStyle, "quoteTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorTextStyle, "authorTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleTextStyle, "titleTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keylineBrush, "keylineBrush");
        this.quoteTextStyle = quoteTextStyle;
        this.authorTextStyle = authorTextStyle;
        this.titleTextStyle = titleTextStyle;
        this.keylineBrush = keylineBrush;
    }


    public final TextStyle getAuthorTextStyle() {
        return this.authorTextStyle;
    }


    public final Brush getKeylineBrush() {
        return this.keylineBrush;
    }


    public final TextStyle getQuoteTextStyle() {
        return this.quoteTextStyle;
    }


    public final TextStyle getTitleTextStyle() {
        return this.titleTextStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(other instanceof BridgeQuoteBlockStyle)){
            return false;
        }

        BridgeQuoteBlockStyle other2 = (BridgeQuoteBlockStyle) other;
        // Fields are compared in declaration order with null-tolerant equality, and the first
        // mismatch returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.quoteTextStyle, other2.quoteTextStyle)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.authorTextStyle, other2.authorTextStyle)){
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextStyle, other2.titleTextStyle)){
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.keylineBrush, other2.keylineBrush)){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With field hashes 1, 2, 3 and 4 the result is ((1·31+2)·31+3)·31+4 = 31810; larger
        // values wrap around in int arithmetic.
        return (((((this.quoteTextStyle.hashCode() * 31) + this.authorTextStyle.hashCode()) * 31) + this.titleTextStyle.hashCode()) * 31) +
                this.keylineBrush.hashCode();
    }

    @Override
    public String toString() {
        return "BridgeQuoteBlockStyle(quoteTextStyle=" + this.quoteTextStyle +
                ", authorTextStyle=" + this.authorTextStyle +
                ", titleTextStyle=" + this.titleTextStyle +
                ", keylineBrush=" + this.keylineBrush + ")";
    }

    public static final class Companion {

        /**
         * The public marker constructor just delegates to the private one, and the marker itself
         * is ignored.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds the theme's quote block style: theme text styles recoloured with the
         * theme text colour and a solid keyline brush.
         */
        public final BridgeQuoteBlockStyle defaultStyle(androidx.compose.runtime.Composer composer, int changed) {
            // This replaceable group wraps the theme reads and is closed just before the return.
            composer.startReplaceableGroup(901843092);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(901843092, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeQuoteBlockStyle.Companion.default (BridgeQuoteBlockLayout.kt:35)");
            }

            // The quote, caption and title typography entries are each combined with the theme
            // text colour. Caption is used for the author, and the layout also uses it for the
            // sponsor. The keyline brush is a SolidColor of the theme's keyline colour.
            BridgeQuoteBlockStyle style = new BridgeQuoteBlockStyle(
                    TextStyle.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getQuote(), BridgeTheme.INSTANCE.getColors(composer, 6).getTextColor(),
                            0L, null, null, null,
                            null, null, 0L, null, null,
                            null, 0L, null, null,
                            null, null, 0L, null,
                            262142, null),
                    TextStyle.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getCaption(), BridgeTheme.INSTANCE.getColors(composer, 6).getTextColor(),
                            0L, null, null, null,
                            null, null, 0L, null, null,
                            null, 0L, null, null,
                            null, null, 0L, null,
                            262142, null),
                    TextStyle.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getTitle(), BridgeTheme.INSTANCE.getColors(composer, 6).getTextColor(),
                            0L, null, null, null,
                            null, null, 0L, null, null,
                            null, 0L, null, null,
                            null, null, 0L, null,
                            262142, null),
                    new SolidColor(BridgeTheme.INSTANCE.getColors(composer, 6).getKeylineColor(), null));
            // This ends the trace only if one was started above, matching traceEventStart.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return style;
        }
    }
}
