package blocks;

import u1.j0_2;

import app.poll.BridgeTheme;

import y0.i1_2;
import y0.y0_2;

/**
 * Immutable set of text styles, colours, text transforms, a date pattern and a scrim gradient for
 * the hero block. Every field is final and is set only by the constructor, so use copy to derive a
 * variant. When adding a field, also update copy, copy$default, equals, hashCode and toString so
 * they stay in step.
 */
public final class BridgeHeroBlockStyle {
    public static final Companion Companion = new Companion(null);
    private final j0_2 titleTextStyle;
    private final kotlin.jvm.functions.Function1 titleTextTransform;
    private final j0_2 captionTextStyle;
    private final long captionBackgroundColor;
    private final j0_2 infoTextStyle;
    private final long dividerColor;
    private final j0_2 summaryTextStyle;
    private final kotlin.jvm.functions.Function1 summaryTextTransform;
    private final String dateFormat;
    private final long videoPlayIconColor;
    private final y0_2 videoScrimGradient;
    private final j0_2 videoDurationTextStyle;
    private final j0_2 authorNameTextStyle;
    private final j0_2 authorTitleTextStyle;
    private final j0_2 authorSocialHandleTextStyle;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the style from whatever BridgeTheme the composer currently provides. Every colour
         * and typography value is read on each call, so the result follows the active theme rather
         * than a cached value. The number 595445880 appears in both composer.e and i0.l_2.X here;
         * if one changes, change the other.
         */
        public final BridgeHeroBlockStyle defaultStyle(i0.j_2 composer, int i) {
            composer.e(595445880);
            if (i0.l_2.M()) {
                i0.l_2.X(595445880, i, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeHeroBlockStyle.Companion.default (BridgeHeroBlockLayout.kt:82)");
            }
            BridgeTheme bridgeTheme = BridgeTheme.INSTANCE;
            // The title takes the theme's title typography with the primary colour. The caption,
            // info and summary styles below follow the same pattern with the secondary colour
            // instead.
            j0_2 titleStyle = j0_2.c(bridgeTheme.getTypography(composer, 6).getTitle(), bridgeTheme.getColors(composer, 6).getPrimaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            TitleTransform titleTransform = TitleTransform.INSTANCE;
            // Arguments go in constructor order. The caption background uses the accent colour and
            // the divider uses the primary colour. The date pattern is "dd MMM yyyy". The play
            // icon and the video duration text both use i1_2.b.f(). The scrim has two stops:
            // i1_2.b.a() passed through i1_2.k with 0.0F, then i1_2.b.a() as is. The author title
            // and social handle styles both use label typography with the primary colour through
            // i1_2.k with 0.6f. The social handle differs only by h2.q_2.c(12) and its mask. The
            // trailing null is the marker argument.
            BridgeHeroBlockStyle bridgeHeroBlockStyle = new BridgeHeroBlockStyle(titleStyle, titleTransform,
                    j0_2.c(bridgeTheme.getTypography(composer, 6).getCaption(), bridgeTheme.getColors(composer, 6).getSecondaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    bridgeTheme.getColors(composer, 6).getAccentColor(),
                    j0_2.c(bridgeTheme.getTypography(composer, 6).getInfo(), bridgeTheme.getColors(composer, 6).getSecondaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    bridgeTheme.getColors(composer, 6).getPrimaryColor(),
                    j0_2.c(bridgeTheme.getTypography(composer, 6).getSummary(), bridgeTheme.getColors(composer, 6).getSecondaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    SummaryTransform.INSTANCE, "dd MMM yyyy", i1_2.b.f(),
                    y0_2.a_2.c(y0_2.b, kotlin.collections.CollectionsKt.listOf(new i1_2[]{i1_2.g(i1_2.k(i1_2.b.a(), 0.0F, 0.0F, 0.0F, 0.0F, 14, null)), i1_2.g(i1_2.b.a())}), 0.0F, 0.0F, 0, 14, null),
                    j0_2.c(bridgeTheme.getTypography(composer, 6).getCaption(), i1_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    j0_2.c(bridgeTheme.getTypography(composer, 6).getSubtitle(), bridgeTheme.getColors(composer, 6).getPrimaryColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    j0_2.c(bridgeTheme.getTypography(composer, 6).getLabel(), i1_2.k(bridgeTheme.getColors(composer, 6).getPrimaryColor(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    j0_2.c(bridgeTheme.getTypography(composer, 6).getLabel(), i1_2.k(bridgeTheme.getColors(composer, 6).getPrimaryColor(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), h2.q_2.c(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262140, null),
                    null);
            if (i0.l_2.M()) {
                i0.l_2.W();
            }
            composer.M();
            return bridgeHeroBlockStyle;
        }
    }

    /**
     * Stores the values exactly as given and does no null checks. Those checks live in copy, and
     * defaultStyle builds its values itself.
     */
    private BridgeHeroBlockStyle(final j0_2 titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, final j0_2 captionTextStyle, long captionBackgroundColor, final  j0_2 infoTextStyle, long dividerColor, final  j0_2 summaryTextStyle, kotlin.jvm.functions.Function1 summaryTextTransform, final String dateFormat, long videoPlayIconColor, final  y0_2 videoScrimGradient, final  j0_2 videoDurationTextStyle, final j0_2 authorNameTextStyle, final j0_2 authorTitleTextStyle, final j0_2 authorSocialHandleTextStyle) {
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
     * The marker parameter is never read. It exists only to give this public constructor a
     * different signature from the private one, and copy passes null for it.
     */
    public /* synthetic */ BridgeHeroBlockStyle(j0_2 titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, j0_2 captionTextStyle, long captionBackgroundColor, j0_2 infoTextStyle, long dividerColor, j0_2 summaryTextStyle, kotlin.jvm.functions.Function1 summaryTextTransform, String dateFormat, long videoPlayIconColor, y0_2 videoScrimGradient, j0_2 videoDurationTextStyle, j0_2 authorNameTextStyle, j0_2 authorTitleTextStyle, j0_2 authorSocialHandleTextStyle, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(titleTextStyle, titleTextTransform, captionTextStyle, captionBackgroundColor, infoTextStyle, dividerColor, summaryTextStyle, summaryTextTransform, dateFormat, videoPlayIconColor, videoScrimGradient, videoDurationTextStyle, authorNameTextStyle, authorTitleTextStyle, authorSocialHandleTextStyle);
    }

    /**
     * Each set bit in i keeps the current value of one parameter, in declaration order: bit 1 is
     * titleTextStyle, bit 2 is titleTextTransform, up to bit 16384 for
     * authorSocialHandleTextStyle. For example, i = 257 (1 + 256) keeps titleTextStyle and
     * dateFormat and takes every other value from the arguments.
     */
    public static /* synthetic */ BridgeHeroBlockStyle copy$default(BridgeHeroBlockStyle bridgeHeroBlockStyle, j0_2 titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, j0_2 captionTextStyle, long captionBackgroundColor, j0_2 infoTextStyle, long dividerColor, j0_2 summaryTextStyle, kotlin.jvm.functions.Function1 summaryTextTransform, String dateFormat, long videoPlayIconColor, y0_2 videoScrimGradient, j0_2 videoDurationTextStyle, j0_2 authorNameTextStyle, j0_2 authorTitleTextStyle, j0_2 authorSocialHandleTextStyle, int i, Object obj) {
        return bridgeHeroBlockStyle.copy((i & 1) != 0 ? bridgeHeroBlockStyle.titleTextStyle : titleTextStyle, (i & 2) != 0 ? bridgeHeroBlockStyle.titleTextTransform : titleTextTransform, (i & 4) != 0 ? bridgeHeroBlockStyle.captionTextStyle : captionTextStyle, (i & 8) != 0 ? bridgeHeroBlockStyle.captionBackgroundColor : captionBackgroundColor, (i & 16) != 0 ? bridgeHeroBlockStyle.infoTextStyle : infoTextStyle, (i & 32) != 0 ? bridgeHeroBlockStyle.dividerColor : dividerColor, (i & 64) != 0 ? bridgeHeroBlockStyle.summaryTextStyle : summaryTextStyle, (i & 128) != 0 ? bridgeHeroBlockStyle.summaryTextTransform : summaryTextTransform, (i & 256) != 0 ? bridgeHeroBlockStyle.dateFormat : dateFormat, (i & 512) != 0 ? bridgeHeroBlockStyle.videoPlayIconColor : videoPlayIconColor, (i & 1024) != 0 ? bridgeHeroBlockStyle.videoScrimGradient : videoScrimGradient, (i & 2048) != 0 ? bridgeHeroBlockStyle.videoDurationTextStyle : videoDurationTextStyle, (i & 4096) != 0 ? bridgeHeroBlockStyle.authorNameTextStyle : authorNameTextStyle, (i & 8192) != 0 ? bridgeHeroBlockStyle.authorTitleTextStyle : authorTitleTextStyle, (i & 16384) != 0 ? bridgeHeroBlockStyle.authorSocialHandleTextStyle : authorSocialHandleTextStyle);
    }

    /**
     * Every reference argument is checked by kotlin.jvm.internal.Intrinsics.checkNotNullParameter under its own name before construction. The
     * four long colours are primitives, so they are not checked.
     */
    public final BridgeHeroBlockStyle copy(j0_2 titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, j0_2 captionTextStyle, long captionBackgroundColor, j0_2 infoTextStyle, long dividerColor, j0_2 summaryTextStyle, kotlin.jvm.functions.Function1 summaryTextTransform, String dateFormat, long videoPlayIconColor, y0_2 videoScrimGradient, j0_2 videoDurationTextStyle, j0_2 authorNameTextStyle, j0_2 authorTitleTextStyle, j0_2 authorSocialHandleTextStyle) {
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
        return new BridgeHeroBlockStyle(titleTextStyle, titleTextTransform, captionTextStyle, captionBackgroundColor, infoTextStyle, dividerColor, summaryTextStyle, summaryTextTransform, dateFormat, videoPlayIconColor, videoScrimGradient, videoDurationTextStyle, authorNameTextStyle, authorTitleTextStyle, authorSocialHandleTextStyle, null);
    }

    public final j0_2 getAuthorNameTextStyle() {
        return this.authorNameTextStyle;
    }

    public final j0_2 getAuthorSocialHandleTextStyle() {
        return this.authorSocialHandleTextStyle;
    }

    public final j0_2 getAuthorTitleTextStyle() {
        return this.authorTitleTextStyle;
    }

    /**
     * The long colour fields are compared with i1_2.m and all other fields with kotlin.jvm.internal.Intrinsics.areEqual. A new
     * long colour field needs i1_2.m, not kotlin.jvm.internal.Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeHeroBlockStyle)) {
            return false;
        }
        BridgeHeroBlockStyle bridgeHeroBlockStyle = (BridgeHeroBlockStyle) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextStyle, bridgeHeroBlockStyle.titleTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextTransform, bridgeHeroBlockStyle.titleTextTransform) || !kotlin.jvm.internal.Intrinsics.areEqual(this.captionTextStyle, bridgeHeroBlockStyle.captionTextStyle) || !i1_2.m(this.captionBackgroundColor, bridgeHeroBlockStyle.captionBackgroundColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.infoTextStyle, bridgeHeroBlockStyle.infoTextStyle) || !i1_2.m(this.dividerColor, bridgeHeroBlockStyle.dividerColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.summaryTextStyle, bridgeHeroBlockStyle.summaryTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.summaryTextTransform, bridgeHeroBlockStyle.summaryTextTransform) || !kotlin.jvm.internal.Intrinsics.areEqual(this.dateFormat, bridgeHeroBlockStyle.dateFormat) || !i1_2.m(this.videoPlayIconColor, bridgeHeroBlockStyle.videoPlayIconColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.videoScrimGradient, bridgeHeroBlockStyle.videoScrimGradient) || !kotlin.jvm.internal.Intrinsics.areEqual(this.videoDurationTextStyle, bridgeHeroBlockStyle.videoDurationTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.authorNameTextStyle, bridgeHeroBlockStyle.authorNameTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.authorTitleTextStyle, bridgeHeroBlockStyle.authorTitleTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.authorSocialHandleTextStyle, bridgeHeroBlockStyle.authorSocialHandleTextStyle)) {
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
     * through i1_2.s. Any field used in equals must also appear here, or equal styles could hash
     * differently.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((((((((((((this.titleTextStyle.hashCode() * 31) + this.titleTextTransform.hashCode()) * 31) + this.captionTextStyle.hashCode()) * 31) + i1_2.s(this.captionBackgroundColor)) * 31) + this.infoTextStyle.hashCode()) * 31) + i1_2.s(this.dividerColor)) * 31) + this.summaryTextStyle.hashCode()) * 31) + this.summaryTextTransform.hashCode()) * 31) + this.dateFormat.hashCode()) * 31) + i1_2.s(this.videoPlayIconColor)) * 31) + this.videoScrimGradient.hashCode()) * 31) + this.videoDurationTextStyle.hashCode()) * 31) + this.authorNameTextStyle.hashCode()) * 31) + this.authorTitleTextStyle.hashCode()) * 31) + this.authorSocialHandleTextStyle.hashCode();
    }

    public final j0_2 getInfoTextStyle() {
        return this.infoTextStyle;
    }

    public final j0_2 getSummaryTextStyle() {
        return this.summaryTextStyle;
    }

    public final kotlin.jvm.functions.Function1 getSummaryTextTransform() {
        return this.summaryTextTransform;
    }

    public final j0_2 getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final kotlin.jvm.functions.Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    public final j0_2 getVideoDurationTextStyle() {
        return this.videoDurationTextStyle;
    }

    public final long getVideoPlayIconColor() {
        return this.videoPlayIconColor;
    }

    public final y0_2 getVideoScrimGradient() {
        return this.videoScrimGradient;
    }

    /**
     * Long colours are printed through i1_2.t rather than as raw longs.
     */
    @Override
    public String toString() {
        return "BridgeHeroBlockStyle(titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", captionTextStyle=" + this.captionTextStyle + ", captionBackgroundColor=" + i1_2.t(this.captionBackgroundColor) + ", infoTextStyle=" + this.infoTextStyle + ", dividerColor=" + i1_2.t(this.dividerColor) + ", summaryTextStyle=" + this.summaryTextStyle + ", summaryTextTransform=" + this.summaryTextTransform + ", dateFormat=" + this.dateFormat + ", videoPlayIconColor=" + i1_2.t(this.videoPlayIconColor) + ", videoScrimGradient=" + this.videoScrimGradient + ", videoDurationTextStyle=" + this.videoDurationTextStyle + ", authorNameTextStyle=" + this.authorNameTextStyle + ", authorTitleTextStyle=" + this.authorTitleTextStyle + ", authorSocialHandleTextStyle=" + this.authorSocialHandleTextStyle + ")";
    }
}
