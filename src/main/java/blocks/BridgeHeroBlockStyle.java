/*
 * Bundles the fifteen visual settings of a hero content block (eight text styles, two text
 * transforms, three packed colour longs, a date pattern and a scrim brush) into one immutable
 * value. Companion.defaultStyle builds the standard instance inside a composition: it opens a
 * replaceable group, reads typography and colours from BridgeTheme through the given composer,
 * passes them to the constructor through its marker overload, and closes the group before
 * returning. copy checks that its reference arguments are non-null and builds a new instance,
 * while copy$default chooses, bit by bit, between each current field and its argument. equals,
 * hashCode and toString cover every field, and a block of short getters forwards to the main
 * getters under other names.
 */
package blocks;

import androidx.compose.ui.text.TextStyle;

import app.poll.BridgeTheme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;

/**
 * Instances are immutable: every field is final and assigned once in the private constructor, and
 * a changed style is always a new object from copy or copy$default.
 */
public final class BridgeHeroBlockStyle {
    /**
     * Single holder for defaultStyle, created through the marker constructor with null, which only
     * delegates to the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    private final TextStyle titleTextStyle;
    /**
     * Raw Function1 whose default is the shared TitleTransform.INSTANCE; equals compares it
     * through Intrinsics.areEqual, so two separately created function objects count as equal only
     * if their class defines equals.
     */
    private final kotlin.jvm.functions.Function1 titleTextTransform;
    private final TextStyle captionTextStyle;
    /**
     * One of three colour fields stored as packed primitive longs, with dividerColor and
     * videoPlayIconColor; another colour field of this kind has to be added to equals, hashCode,
     * toString, copy and copy$default in the same way.
     */
    private final long captionBackgroundColor;
    private final TextStyle infoTextStyle;
    private final long dividerColor;
    private final TextStyle summaryTextStyle;
    /**
     * Defaults to SummaryTransform.INSTANCE, a shared identity function, so every default style
     * holds the same object here.
     */
    private final kotlin.jvm.functions.Function1 summaryTextTransform;
    /**
     * Kept only as a pattern String; nothing in this class parses or checks it, so a malformed
     * pattern shows up only where it is used.
     */
    private final String dateFormat;
    private final long videoPlayIconColor;
    /**
     * Created anew by each defaultStyle call, so whether two default styles match on this field
     * depends on the Brush's own equals.
     */
    private final Brush videoScrimGradient;
    private final TextStyle videoDurationTextStyle;
    private final TextStyle authorNameTextStyle;
    private final TextStyle authorTitleTextStyle;
    private final TextStyle authorSocialHandleTextStyle;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor; the extra parameter is what
         * keeps this public signature apart from the private one.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the style from whatever BridgeTheme the composer currently provides. Every colour
         * and typography value is read on each call, so the result follows the active theme rather
         * than a cached value. The number 595445880 appears in both composer.e and androidx.compose.runtime.ComposerKt.X here;
         * if one changes, change the other.
         */
        public final BridgeHeroBlockStyle defaultStyle(androidx.compose.runtime.Composer composer, int i) {
            // Every path to the return must pass the matching endReplaceableGroup below so the
            // composer's group stack stays balanced; an early return inserted between them would
            // leave the group open.
            composer.startReplaceableGroup(595445880);
            // The trace start and end are each guarded by isTraceInProgress, so with tracing off
            // neither runs and the style is built exactly the same way.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                // The caller's int i is forwarded unchanged as the trace's second argument; -1 and
                // the label string are fixed.
                androidx.compose.runtime.ComposerKt.traceEventStart(595445880, i, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeHeroBlockStyle.Companion.default (BridgeHeroBlockLayout.kt:82)");
            }
            // BridgeTheme is a singleton object, and each getTypography and getColors call below
            // passes the same composer, so every value comes from the theme in effect for this
            // composition rather than from state kept in this class.
            BridgeTheme bridgeTheme = BridgeTheme.INSTANCE;
            // Each TextStyle.c call here and in the constructor arguments takes a theme typography
            // entry first and a colour second; all but the social-handle call pass identical
            // trailing arguments, and the title pairs title typography with the primary colour.
            TextStyle titleStyle = TextStyle.c(bridgeTheme.getTypography(composer, 6).getTitle(), bridgeTheme.getColors(composer, 6).getPrimaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            // A shared singleton, so any two default styles hold the identical transform object
            // and match on this field without relying on function equality.
            TitleTransform titleTransform = TitleTransform.INSTANCE;
            // Arguments go in constructor order. The caption background uses the accent colour and
            // the divider uses the primary colour. The date pattern is "dd MMM yyyy". The play
            // icon and the video duration text both use androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL). The scrim has two stops:
            // androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L) passed through Color.k with 0.0F, then androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L) as is. The author title
            // and social handle styles both use label typography with the primary colour through
            // Color.k with 0.6f. The social handle differs only by androidx.compose.ui.unit.TextUnitKt.getSp(12) and its mask. The
            // trailing null is the marker argument.
            BridgeHeroBlockStyle bridgeHeroBlockStyle = new BridgeHeroBlockStyle(titleStyle, titleTransform,
                    TextStyle.c(bridgeTheme.getTypography(composer, 6).getCaption(), bridgeTheme.getColors(composer, 6).getSecondaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    bridgeTheme.getColors(composer, 6).getAccentColor(),
                    TextStyle.c(bridgeTheme.getTypography(composer, 6).getInfo(), bridgeTheme.getColors(composer, 6).getSecondaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    bridgeTheme.getColors(composer, 6).getPrimaryColor(),
                    TextStyle.c(bridgeTheme.getTypography(composer, 6).getSummary(), bridgeTheme.getColors(composer, 6).getSecondaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    SummaryTransform.INSTANCE, "dd MMM yyyy", androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL),
                    Brush.Companion.c(Brush.Companion, kotlin.collections.CollectionsKt.listOf(new Color[]{Color.g(Color.k(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L), 0.0F, 0.0F, 0.0F, 0.0F, 14, null)), Color.g(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L))}), 0.0F, 0.0F, 0, 14, null),
                    TextStyle.c(bridgeTheme.getTypography(composer, 6).getCaption(), androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    TextStyle.c(bridgeTheme.getTypography(composer, 6).getSubtitle(), bridgeTheme.getColors(composer, 6).getPrimaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    TextStyle.c(bridgeTheme.getTypography(composer, 6).getLabel(), Color.k(bridgeTheme.getColors(composer, 6).getPrimaryColor(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    TextStyle.c(bridgeTheme.getTypography(composer, 6).getLabel(), Color.k(bridgeTheme.getColors(composer, 6).getPrimaryColor(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), androidx.compose.ui.unit.TextUnitKt.getSp(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262140, null),
                    null);
            // Ends the trace event under the same condition that started it.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            // Closes the group opened at the start of defaultStyle before the style is returned;
            // the returned style is a plain value that keeps no reference to the composer.
            composer.endReplaceableGroup();
            return bridgeHeroBlockStyle;
        }
    }

    /**
     * Assigns every argument without checks; defaultStyle reaches it through the marker overload,
     * so only copy tests for null, yet hashCode dereferences each reference field and would throw
     * NullPointerException on a null one.
     */
    private BridgeHeroBlockStyle(final TextStyle titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, final TextStyle captionTextStyle, long captionBackgroundColor, final  TextStyle infoTextStyle, long dividerColor, final  TextStyle summaryTextStyle, kotlin.jvm.functions.Function1 summaryTextTransform, final String dateFormat, long videoPlayIconColor, final  Brush videoScrimGradient, final  TextStyle videoDurationTextStyle, final TextStyle authorNameTextStyle, final TextStyle authorTitleTextStyle, final TextStyle authorSocialHandleTextStyle) {
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = titleTextTransform;
        this.captionTextStyle = captionTextStyle;
        this.captionBackgroundColor = captionBackgroundColor;
        this.infoTextStyle = infoTextStyle;
        this.dividerColor = dividerColor;
        this.summaryTextStyle = summaryTextStyle;
        this.summaryTextTransform = summaryTextTransform;
        this.dateFormat = dateFormat;
        this.videoPlayIconColor = videoPlayIconColor;
        this.videoScrimGradient = videoScrimGradient;
        this.videoDurationTextStyle = videoDurationTextStyle;
        this.authorNameTextStyle = authorNameTextStyle;
        this.authorTitleTextStyle = authorTitleTextStyle;
        this.authorSocialHandleTextStyle = authorSocialHandleTextStyle;
    }

    /**
     * Forwards everything to the private constructor and ignores the marker; both copy and
     * defaultStyle pass null for it.
     */
    public /* synthetic */ BridgeHeroBlockStyle(TextStyle titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, TextStyle captionTextStyle, long captionBackgroundColor, TextStyle infoTextStyle, long dividerColor, TextStyle summaryTextStyle, kotlin.jvm.functions.Function1 summaryTextTransform, String dateFormat, long videoPlayIconColor, Brush videoScrimGradient, TextStyle videoDurationTextStyle, TextStyle authorNameTextStyle, TextStyle authorTitleTextStyle, TextStyle authorSocialHandleTextStyle, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(titleTextStyle, titleTextTransform, captionTextStyle, captionBackgroundColor, infoTextStyle, dividerColor, summaryTextStyle, summaryTextTransform, dateFormat, videoPlayIconColor, videoScrimGradient, videoDurationTextStyle, authorNameTextStyle, authorTitleTextStyle, authorSocialHandleTextStyle);
    }

    /**
     * Bit values double in constructor order, from 1 for titleTextStyle up to 16384 for
     * authorSocialHandleTextStyle, and a set bit keeps the current field in place of the argument.
     * Example: i = 33 is 1 + 32, so titleTextStyle and dividerColor are kept and the other
     * thirteen values come from the arguments. obj is ignored, and the result still goes through
     * copy's null checks.
     */
    public static /* synthetic */ BridgeHeroBlockStyle copy$default(BridgeHeroBlockStyle bridgeHeroBlockStyle, TextStyle titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, TextStyle captionTextStyle, long captionBackgroundColor, TextStyle infoTextStyle, long dividerColor, TextStyle summaryTextStyle, kotlin.jvm.functions.Function1 summaryTextTransform, String dateFormat, long videoPlayIconColor, Brush videoScrimGradient, TextStyle videoDurationTextStyle, TextStyle authorNameTextStyle, TextStyle authorTitleTextStyle, TextStyle authorSocialHandleTextStyle, int i, Object obj) {
        return bridgeHeroBlockStyle.copy((i & 1) != 0 ? bridgeHeroBlockStyle.titleTextStyle : titleTextStyle, (i & 2) != 0 ? bridgeHeroBlockStyle.titleTextTransform : titleTextTransform, (i & 4) != 0 ? bridgeHeroBlockStyle.captionTextStyle : captionTextStyle, (i & 8) != 0 ? bridgeHeroBlockStyle.captionBackgroundColor : captionBackgroundColor, (i & 16) != 0 ? bridgeHeroBlockStyle.infoTextStyle : infoTextStyle, (i & 32) != 0 ? bridgeHeroBlockStyle.dividerColor : dividerColor, (i & 64) != 0 ? bridgeHeroBlockStyle.summaryTextStyle : summaryTextStyle, (i & 128) != 0 ? bridgeHeroBlockStyle.summaryTextTransform : summaryTextTransform, (i & 256) != 0 ? bridgeHeroBlockStyle.dateFormat : dateFormat, (i & 512) != 0 ? bridgeHeroBlockStyle.videoPlayIconColor : videoPlayIconColor, (i & 1024) != 0 ? bridgeHeroBlockStyle.videoScrimGradient : videoScrimGradient, (i & 2048) != 0 ? bridgeHeroBlockStyle.videoDurationTextStyle : videoDurationTextStyle, (i & 4096) != 0 ? bridgeHeroBlockStyle.authorNameTextStyle : authorNameTextStyle, (i & 8192) != 0 ? bridgeHeroBlockStyle.authorTitleTextStyle : authorTitleTextStyle, (i & 16384) != 0 ? bridgeHeroBlockStyle.authorSocialHandleTextStyle : authorSocialHandleTextStyle);
    }

    /**
     * Every reference argument is checked by kotlin.jvm.internal.Intrinsics.checkNotNullParameter under its own name before construction. The
     * four long colours are primitives, so they are not checked.
     */
    public final BridgeHeroBlockStyle copy(TextStyle titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, TextStyle captionTextStyle, long captionBackgroundColor, TextStyle infoTextStyle, long dividerColor, TextStyle summaryTextStyle, kotlin.jvm.functions.Function1 summaryTextTransform, String dateFormat, long videoPlayIconColor, Brush videoScrimGradient, TextStyle videoDurationTextStyle, TextStyle authorNameTextStyle, TextStyle authorTitleTextStyle, TextStyle authorSocialHandleTextStyle) {
        // The checks run in parameter order and the first null argument throws
        // NullPointerException naming that parameter, so later arguments are not examined.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleTextStyle, "titleTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleTextTransform, "titleTextTransform");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionTextStyle, "captionTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoTextStyle, "infoTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryTextStyle, "summaryTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryTextTransform, "summaryTextTransform");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoScrimGradient, "videoScrimGradient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoDurationTextStyle, "videoDurationTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorNameTextStyle, "authorNameTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorTitleTextStyle, "authorTitleTextStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorSocialHandleTextStyle, "authorSocialHandleTextStyle");
        // Builds through the marker overload with null, the same route defaultStyle takes.
        return new BridgeHeroBlockStyle(titleTextStyle, titleTextTransform, captionTextStyle, captionBackgroundColor, infoTextStyle, dividerColor, summaryTextStyle, summaryTextTransform, dateFormat, videoPlayIconColor, videoScrimGradient, videoDurationTextStyle, authorNameTextStyle, authorTitleTextStyle, authorSocialHandleTextStyle, null);
    }

    // The names that the hero block layout reads its styles by.
    public final TextStyle getAuthorNameStyle() { return getAuthorNameTextStyle(); }
    public final TextStyle getAuthorTitleStyle() { return getAuthorTitleTextStyle(); }
    public final TextStyle getSocialHandleStyle() { return getAuthorSocialHandleTextStyle(); }
    /**
     * The overlay brush and the video scrim gradient are one field under two names.
     */
    public final Brush getOverlayBrush() { return getVideoScrimGradient(); }
    /**
     * Returns videoPlayIconColor as its packed long.
     */
    public final long getPlayIconTint() { return getVideoPlayIconColor(); }
    public final TextStyle getDurationStyle() { return getVideoDurationTextStyle(); }
    public final long getCaptionBackground() { return getCaptionBackgroundColor(); }
    /**
     * Returns the title transform Function1, not a TextStyle, although the name ends in Style;
     * getSummaryMarkupStyle likewise returns the summary transform.
     */
    public final kotlin.jvm.functions.Function1 getTitleMarkupStyle() { return getTitleTextTransform(); }
    public final TextStyle getTitleStyle() { return getTitleTextStyle(); }
    /**
     * Forwards to the info text style; there is no separate metadata field.
     */
    public final TextStyle getMetadataStyle() { return getInfoTextStyle(); }
    public final kotlin.jvm.functions.Function1 getSummaryMarkupStyle() { return getSummaryTextTransform(); }
    public final TextStyle getSummaryStyle() { return getSummaryTextStyle(); }

    public final TextStyle getAuthorNameTextStyle() {
        return this.authorNameTextStyle;
    }

    public final TextStyle getAuthorSocialHandleTextStyle() {
        return this.authorSocialHandleTextStyle;
    }

    public final TextStyle getAuthorTitleTextStyle() {
        return this.authorTitleTextStyle;
    }

    /**
     * The long colour fields are compared with Color.m and all other fields with kotlin.jvm.internal.Intrinsics.areEqual. A new
     * long colour field needs Color.m, not kotlin.jvm.internal.Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference skips all field comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; because the class is final,
        // no subclass can make the comparison one-sided.
        if (!(other instanceof BridgeHeroBlockStyle)) {
            return false;
        }
        BridgeHeroBlockStyle bridgeHeroBlockStyle = (BridgeHeroBlockStyle) other;
        // The chain checks fields in declaration order and stops at the first one that differs.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextStyle, bridgeHeroBlockStyle.titleTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextTransform, bridgeHeroBlockStyle.titleTextTransform) || !kotlin.jvm.internal.Intrinsics.areEqual(this.captionTextStyle, bridgeHeroBlockStyle.captionTextStyle) || !Color.m(this.captionBackgroundColor, bridgeHeroBlockStyle.captionBackgroundColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.infoTextStyle, bridgeHeroBlockStyle.infoTextStyle) || !Color.m(this.dividerColor, bridgeHeroBlockStyle.dividerColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.summaryTextStyle, bridgeHeroBlockStyle.summaryTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.summaryTextTransform, bridgeHeroBlockStyle.summaryTextTransform) || !kotlin.jvm.internal.Intrinsics.areEqual(this.dateFormat, bridgeHeroBlockStyle.dateFormat) || !Color.m(this.videoPlayIconColor, bridgeHeroBlockStyle.videoPlayIconColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.videoScrimGradient, bridgeHeroBlockStyle.videoScrimGradient) || !kotlin.jvm.internal.Intrinsics.areEqual(this.videoDurationTextStyle, bridgeHeroBlockStyle.videoDurationTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.authorNameTextStyle, bridgeHeroBlockStyle.authorNameTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.authorTitleTextStyle, bridgeHeroBlockStyle.authorTitleTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.authorSocialHandleTextStyle, bridgeHeroBlockStyle.authorSocialHandleTextStyle)) {
            return false;
        }
        return true;
    }

    public final long getCaptionBackgroundColor() {
        return this.captionBackgroundColor;
    }

    public final String getDateFormat() {
        return this.dateFormat;
    }

    public final long getDividerColor() {
        return this.dividerColor;
    }

    /**
     * Standard 31-multiplier hash over all fields in declaration order, with long colours hashed
     * through Color.s. Any field used in equals must also appear here, or equal styles could hash
     * differently.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, with int
        // overflow wrapping silently. Example for just the first two fields: hashes 3 and 5 give 3
        // * 31 + 5 = 98. A null reference field throws NullPointerException here.
        return (((((((((((((((((((((((((((this.titleTextStyle.hashCode() * 31) + this.titleTextTransform.hashCode()) * 31) + this.captionTextStyle.hashCode()) * 31) + Color.s(this.captionBackgroundColor)) * 31) + this.infoTextStyle.hashCode()) * 31) + Color.s(this.dividerColor)) * 31) + this.summaryTextStyle.hashCode()) * 31) + this.summaryTextTransform.hashCode()) * 31) + this.dateFormat.hashCode()) * 31) + Color.s(this.videoPlayIconColor)) * 31) + this.videoScrimGradient.hashCode()) * 31) + this.videoDurationTextStyle.hashCode()) * 31) + this.authorNameTextStyle.hashCode()) * 31) + this.authorTitleTextStyle.hashCode()) * 31) + this.authorSocialHandleTextStyle.hashCode();
    }

    public final TextStyle getInfoTextStyle() {
        return this.infoTextStyle;
    }

    public final TextStyle getSummaryTextStyle() {
        return this.summaryTextStyle;
    }

    public final kotlin.jvm.functions.Function1 getSummaryTextTransform() {
        return this.summaryTextTransform;
    }

    public final TextStyle getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final kotlin.jvm.functions.Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    public final TextStyle getVideoDurationTextStyle() {
        return this.videoDurationTextStyle;
    }

    public final long getVideoPlayIconColor() {
        return this.videoPlayIconColor;
    }

    public final Brush getVideoScrimGradient() {
        return this.videoScrimGradient;
    }

    /**
     * Long colours are printed through Color.t rather than as raw longs.
     */
    @Override
    public String toString() {
        // String concatenation turns a null reference field into the text "null" instead of
        // throwing, unlike hashCode; fields appear in declaration order as name=value pairs.
        return "BridgeHeroBlockStyle(titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", captionTextStyle=" + this.captionTextStyle + ", captionBackgroundColor=" + Color.t(this.captionBackgroundColor) + ", infoTextStyle=" + this.infoTextStyle + ", dividerColor=" + Color.t(this.dividerColor) + ", summaryTextStyle=" + this.summaryTextStyle + ", summaryTextTransform=" + this.summaryTextTransform + ", dateFormat=" + this.dateFormat + ", videoPlayIconColor=" + Color.t(this.videoPlayIconColor) + ", videoScrimGradient=" + this.videoScrimGradient + ", videoDurationTextStyle=" + this.videoDurationTextStyle + ", authorNameTextStyle=" + this.authorNameTextStyle + ", authorTitleTextStyle=" + this.authorTitleTextStyle + ", authorSocialHandleTextStyle=" + this.authorSocialHandleTextStyle + ")";
    }
}
