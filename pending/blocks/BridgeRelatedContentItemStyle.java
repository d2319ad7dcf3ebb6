package blocks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import h2.g_2;

import i0.j_2;
import i0.l_2;

import kotlin.collections.CollectionsKt;

import u1.j0_2;

import app.poll.BridgeTheme;

import y0.g2_2;
import y0.i1_2;
import y0.m2_2;
import y0.y0_2;

/**
 * Immutable style for one related-content item; equality and hashing cover all twelve fields.
 */
public final class BridgeRelatedContentItemStyle {
    public static final Companion Companion = new Companion(null);
    private final long cardColor;
    private final m2_2 cardShape;
    private final j0_2 categoryTextStyle;
    private final j0_2 dateTextStyle;
    private final String dateFormat;
    private final j0_2 durationTextStyle;
    private final y0_2 imageScrimGradient;
    private final float itemWidth;
    private final long playIconColor;
    private final kotlin.jvm.functions.Function1 titleTextTransform;
    private final int titleLines;
    private final j0_2 titleTextStyle;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds the default style from BridgeTheme colors and typography; the group opened here
         * must be closed before returning.
         */
        public final BridgeRelatedContentItemStyle defaultStyle(j_2 composer, int changed) {
            composer.e(1504909526);
            // Tracing start and end are both guarded by the same l_2.M() check, so they stay
            // paired.
            if (l_2.M()) {
                l_2.X(1504909526, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeRelatedContentItemStyle.Companion.default (BridgeRelatedContentBlockLayout.kt:91)");
            }
            // Every item gets the same fixed width, 280 passed through g_2.l.
            float itemWidth = g_2.l(280);
            long cardColor = BridgeTheme.INSTANCE.typography(composer, 6).e();
            m2_2 cardShape = g2_2.a();
            // Title, date, category and duration styles share the same mask, so only the two
            // leading arguments are supplied at each call.
            j0_2 titleTextStyle = j0_2.c(BridgeTheme.INSTANCE.colors(composer, 6).a(), BridgeTheme.INSTANCE.typography(composer, 6).f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            // The default title transform returns the text unchanged.
            TextIdentity textIdentity = TextIdentity.INSTANCE;
            j0_2 dateTextStyle = j0_2.c(BridgeTheme.INSTANCE.colors(composer, 6).d(), BridgeTheme.INSTANCE.typography(composer, 6).f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            j0_2 categoryTextStyle = j0_2.c(BridgeTheme.INSTANCE.colors(composer, 6).d(), BridgeTheme.INSTANCE.typography(composer, 6).f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            y0_2.a_2 brushCompanion = y0_2.b;
            i1_2.a_2 colorCompanion = i1_2.b;
            // The scrim gradient has two stops, both derived from colorCompanion.a(); the first is
            // that color passed through i1_2.k.
            y0_2 imageScrimGradient = y0_2.a_2.c(brushCompanion, CollectionsKt.listOf(i1_2.g(i1_2.k(colorCompanion.a(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null)), i1_2.g(colorCompanion.a())), 0.0f, 0.0f, 0, 14, null);
            long playIconColor = colorCompanion.f();
            j0_2 durationTextStyle = j0_2.c(BridgeTheme.INSTANCE.colors(composer, 6).d(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            // The title is limited to 3 lines, and dates are shown as two-digit day, abbreviated
            // month and four-digit year; the trailing null fills the public constructor's marker.
            BridgeRelatedContentItemStyle bridgeRelatedContentItemStyle = new BridgeRelatedContentItemStyle(itemWidth, cardColor, cardShape, titleTextStyle, textIdentity, 3, dateTextStyle, categoryTextStyle, "dd MMM yyyy", imageScrimGradient, playIconColor, durationTextStyle, null);
            if (l_2.M()) {
                l_2.W();
            }
            // Closes the group opened with composer.e at the start; every exit path must close it.
            composer.M();
            return bridgeRelatedContentItemStyle;
        }
    }

    private BridgeRelatedContentItemStyle(float itemWidth, long cardColor, m2_2 cardShape, j0_2 titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, int titleLines, j0_2 dateTextStyle, j0_2 categoryTextStyle, String dateFormat, y0_2 imageScrimGradient, long playIconColor, j0_2 durationTextStyle) {
        this.itemWidth = itemWidth;
        this.cardColor = cardColor;
        this.cardShape = cardShape;
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = titleTextTransform;
        this.titleLines = titleLines;
        this.dateTextStyle = dateTextStyle;
        this.categoryTextStyle = categoryTextStyle;
        this.dateFormat = dateFormat;
        this.imageScrimGradient = imageScrimGradient;
        this.playIconColor = playIconColor;
        this.durationTextStyle = durationTextStyle;
    }

    /**
     * The marker argument is never read; it only selects this public overload, which forwards all
     * other values unchanged.
     */
    public BridgeRelatedContentItemStyle(float itemWidth, long cardColor, m2_2 cardShape, j0_2 titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, int titleLines, j0_2 dateTextStyle, j0_2 categoryTextStyle, String dateFormat, y0_2 imageScrimGradient, long playIconColor, j0_2 durationTextStyle, DefaultConstructorMarker marker) {
        this(itemWidth, cardColor, cardShape, titleTextStyle, titleTextTransform, titleLines, dateTextStyle, categoryTextStyle, dateFormat, imageScrimGradient, playIconColor, durationTextStyle);
    }

    public final long getCardColor() {
        return this.cardColor;
    }

    public final m2_2 getCardShape() {
        return this.cardShape;
    }

    public final j0_2 getCategoryTextStyle() {
        return this.categoryTextStyle;
    }

    public final String getDateFormat() {
        return this.dateFormat;
    }

    public final y0_2 getImageScrimGradient() {
        return this.imageScrimGradient;
    }

    public final float getItemWidth() {
        return this.itemWidth;
    }

    public final long getPlayIconColor() {
        return this.playIconColor;
    }

    public final int getTitleLines() {
        return this.titleLines;
    }

    public final kotlin.jvm.functions.Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    public final j0_2 getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final j0_2 getDateTextStyle() {
        return this.dateTextStyle;
    }

    public final j0_2 getDurationTextStyle() {
        return this.durationTextStyle;
    }

    @Override
    public int hashCode() {
        // Must use the same fields as equals; width and colors are hashed through g_2.o and
        // i1_2.s, matching the g_2.n and i1_2.m comparisons.
        return ((((((((((g_2.o(this.itemWidth) * 31 + i1_2.s(this.cardColor)) * 31 + this.cardShape.hashCode()) * 31 + this.titleTextStyle.hashCode()) * 31 + this.titleTextTransform.hashCode()) * 31 + Integer.hashCode(this.titleLines)) * 31 + this.dateTextStyle.hashCode()) * 31 + this.categoryTextStyle.hashCode()) * 31 + this.dateFormat.hashCode()) * 31 + this.imageScrimGradient.hashCode()) * 31 + i1_2.s(this.playIconColor)) * 31 + this.durationTextStyle.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeRelatedContentItemStyle)) {
            return false;
        }
        BridgeRelatedContentItemStyle bridgeRelatedContentItemStyle = (BridgeRelatedContentItemStyle) other;
        if (!g_2.n(this.itemWidth, bridgeRelatedContentItemStyle.itemWidth)) {
            return false;
        }
        if (!i1_2.m(this.cardColor, bridgeRelatedContentItemStyle.cardColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardShape, bridgeRelatedContentItemStyle.cardShape)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTextStyle, bridgeRelatedContentItemStyle.titleTextStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTextTransform, bridgeRelatedContentItemStyle.titleTextTransform)) {
            return false;
        }
        if (this.titleLines != bridgeRelatedContentItemStyle.titleLines) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTextStyle, bridgeRelatedContentItemStyle.dateTextStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryTextStyle, bridgeRelatedContentItemStyle.categoryTextStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateFormat, bridgeRelatedContentItemStyle.dateFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageScrimGradient, bridgeRelatedContentItemStyle.imageScrimGradient)) {
            return false;
        }
        if (!i1_2.m(this.playIconColor, bridgeRelatedContentItemStyle.playIconColor)) {
            return false;
        }
        return Intrinsics.areEqual(this.durationTextStyle, bridgeRelatedContentItemStyle.durationTextStyle);
    }

    @Override
    public String toString() {
        // Width and both colors are formatted through g_2.p and i1_2.t rather than printed as raw
        // numbers.
        return "BridgeRelatedContentItemStyle(itemWidth=" + g_2.p(this.itemWidth) + ", cardColor=" + i1_2.t(this.cardColor) + ", cardShape=" + this.cardShape + ", titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", titleLines=" + this.titleLines + ", dateTextStyle=" + this.dateTextStyle + ", categoryTextStyle=" + this.categoryTextStyle + ", dateFormat=" + this.dateFormat + ", imageScrimGradient=" + this.imageScrimGradient + ", playIconColor=" + i1_2.t(this.playIconColor) + ", durationTextStyle=" + this.durationTextStyle + ")";
    }
}
