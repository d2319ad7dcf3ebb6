/*
 * Holds the look of one related-content item: its width, card color and shape, text styles for
 * title, date, category and duration, a date pattern, a title line count, a title transform, an
 * image scrim brush and a play-icon color. Companion.defaultStyle builds the standard instance
 * inside a Compose replaceable group, reading colors and typography from BridgeTheme through the
 * Composer it is given, so it can only run where a Composer is available. All twelve fields are
 * final and set once by the constructor, and equals, hashCode and toString each cover all twelve.
 */
package blocks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.text.TextStyle;

import app.poll.BridgeTheme;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Brush;

public final class BridgeRelatedContentItemStyle {
    /**
     * Single companion instance; the null is the ignored DefaultConstructorMarker of the public
     * companion constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Color kept as its raw long; equals compares it through Color.m and hashCode uses Color.s, so
     * == on the long is never used.
     */
    private final long cardColor;
    private final Shape cardShape;
    private final TextStyle categoryTextStyle;
    private final TextStyle dateTextStyle;
    /**
     * Date pattern string; defaultStyle sets "dd MMM yyyy".
     */
    private final String dateFormat;
    private final TextStyle durationTextStyle;
    private final Brush imageScrimGradient;
    /**
     * Raw float holding a Dp value, shared by every item that uses this style.
     */
    private final float itemWidth;
    private final long playIconColor;
    /**
     * One-argument function stored without type arguments; defaultStyle passes
     * TextIdentity.INSTANCE, which returns the string unchanged. It is compared through
     * Intrinsics.areEqual, so two styles match only when their functions are equal.
     */
    private final kotlin.jvm.functions.Function1 titleTextTransform;
    /**
     * Title line count; defaultStyle sets 3.
     */
    private final int titleLines;
    private final TextStyle titleTextStyle;

    public static final class Companion {
        /**
         * The marker is ignored and this only delegates to the private constructor, so the static
         * Companion field is the one instance created here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The replaceable group opens before any theme read and closes just before the single
         * return, so it stays balanced; every theme lookup goes through the same composer.
         */
        public final BridgeRelatedContentItemStyle defaultStyle(Composer composer, int changed) {
            composer.startReplaceableGroup(1504909526);
            // Tracing start and end are both guarded by the same ComposerKt.isTraceInProgress() check, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1504909526, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeRelatedContentItemStyle.Companion.default (BridgeRelatedContentBlockLayout.kt:91)");
            }
            // Every item gets the same fixed width, 280 passed through Dp.l.
            float itemWidth = androidx.compose.ui.unit.DpKt.getDp(280);
            long cardColor = BridgeTheme.INSTANCE.typography(composer, 6).e();
            // Compose's rectangle shape, so cards have square corners.
            Shape cardShape = RectangleShapeKt.getRectangleShape();
            // Title, date and category styles are built the same way through TextStyle.c with
            // theme typography f(); only the color differs, a() for the title and d() for date and
            // category. The remaining 0L and null arguments, with the trailing int and null,
            // follow Kotlin's default-argument calling form.
            TextStyle titleTextStyle = TextStyle.c(BridgeTheme.INSTANCE.colors(composer, 6).a(), BridgeTheme.INSTANCE.typography(composer, 6).f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            // Reusing the shared singleton gives every default style the very same transform
            // object, so they compare equal on titleTextTransform.
            TextIdentity textIdentity = TextIdentity.INSTANCE;
            TextStyle dateTextStyle = TextStyle.c(BridgeTheme.INSTANCE.colors(composer, 6).d(), BridgeTheme.INSTANCE.typography(composer, 6).f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            TextStyle categoryTextStyle = TextStyle.c(BridgeTheme.INSTANCE.colors(composer, 6).d(), BridgeTheme.INSTANCE.typography(composer, 6).f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            Brush.Companion brushCompanion = Brush.Companion;
            Color.Companion colorCompanion = Color.Companion;
            // The scrim gradient has two stops, both derived from colorCompanion.a(); the first is
            // that color passed through Color.k.
            Brush imageScrimGradient = Brush.Companion.c(brushCompanion, CollectionsKt.listOf(Color.g(Color.k(colorCompanion.a(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null)), Color.g(colorCompanion.a())), 0.0f, 0.0f, 0, 14, null);
            // Play icon color comes straight from Color.Companion, not from the theme.
            long playIconColor = colorCompanion.f();
            // Duration text takes theme color d(), like date and category.
            TextStyle durationTextStyle = TextStyle.c(BridgeTheme.INSTANCE.colors(composer, 6).d(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            // Goes through the public marker constructor with a null marker; arguments are
            // positional, so adjacent TextStyle parameters could be swapped without any compile
            // error.
            BridgeRelatedContentItemStyle bridgeRelatedContentItemStyle = new BridgeRelatedContentItemStyle(itemWidth, cardColor, cardShape, titleTextStyle, textIdentity, 3, dateTextStyle, categoryTextStyle, "dd MMM yyyy", imageScrimGradient, playIconColor, durationTextStyle, null);
            // Trace end comes before endReplaceableGroup, mirroring the opening order.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return bridgeRelatedContentItemStyle;
        }
    }

    /**
     * Stores each argument as given; nothing is checked here.
     */
    private BridgeRelatedContentItemStyle(float itemWidth, long cardColor, Shape cardShape, TextStyle titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, int titleLines, TextStyle dateTextStyle, TextStyle categoryTextStyle, String dateFormat, Brush imageScrimGradient, long playIconColor, TextStyle durationTextStyle) {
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
     * The marker is ignored and only makes this signature differ from the private one, which it
     * calls with the same twelve values.
     */
    public BridgeRelatedContentItemStyle(float itemWidth, long cardColor, Shape cardShape, TextStyle titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, int titleLines, TextStyle dateTextStyle, TextStyle categoryTextStyle, String dateFormat, Brush imageScrimGradient, long playIconColor, TextStyle durationTextStyle, DefaultConstructorMarker marker) {
        this(itemWidth, cardColor, cardShape, titleTextStyle, titleTextTransform, titleLines, dateTextStyle, categoryTextStyle, dateFormat, imageScrimGradient, playIconColor, durationTextStyle);
    }

    public final long getCardColor() {
        return this.cardColor;
    }

    public final Shape getCardShape() {
        return this.cardShape;
    }

    public final TextStyle getCategoryTextStyle() {
        return this.categoryTextStyle;
    }

    public final String getDateFormat() {
        return this.dateFormat;
    }

    public final Brush getImageScrimGradient() {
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

    public final TextStyle getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final TextStyle getDateTextStyle() {
        return this.dateTextStyle;
    }

    public final TextStyle getDurationTextStyle() {
        return this.durationTextStyle;
    }

    /**
     * Folds the twelve fields in declaration order, multiplying the running value by 31 before
     * each add; for two fields a then b the result is a * 31 + b.
     */
    @Override
    public int hashCode() {
        // Must use the same fields as equals; width and colors are hashed through Dp.o and
        // Color.s, matching the Dp.n and Color.m comparisons.
        return ((((((((((Dp.o(this.itemWidth) * 31 + Color.s(this.cardColor)) * 31 + this.cardShape.hashCode()) * 31 + this.titleTextStyle.hashCode()) * 31 + this.titleTextTransform.hashCode()) * 31 + Integer.hashCode(this.titleLines)) * 31 + this.dateTextStyle.hashCode()) * 31 + this.categoryTextStyle.hashCode()) * 31 + this.dateFormat.hashCode()) * 31 + this.imageScrimGradient.hashCode()) * 31 + Color.s(this.playIconColor)) * 31 + this.durationTextStyle.hashCode();
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; titleLines is
     * compared as a plain int and the object fields through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        // Same reference is equal without reading any field.
        if (this == other) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof BridgeRelatedContentItemStyle)) {
            return false;
        }
        BridgeRelatedContentItemStyle bridgeRelatedContentItemStyle = (BridgeRelatedContentItemStyle) other;
        if (!Dp.n(this.itemWidth, bridgeRelatedContentItemStyle.itemWidth)) {
            return false;
        }
        if (!Color.m(this.cardColor, bridgeRelatedContentItemStyle.cardColor)) {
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
        if (!Color.m(this.playIconColor, bridgeRelatedContentItemStyle.playIconColor)) {
            return false;
        }
        // Once all earlier fields matched, this last field decides the result.
        return Intrinsics.areEqual(this.durationTextStyle, bridgeRelatedContentItemStyle.durationTextStyle);
    }

    @Override
    public String toString() {
        // Width and both colors are formatted through Dp.p and Color.t rather than printed as raw
        // numbers.
        return "BridgeRelatedContentItemStyle(itemWidth=" + Dp.p(this.itemWidth) + ", cardColor=" + Color.t(this.cardColor) + ", cardShape=" + this.cardShape + ", titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", titleLines=" + this.titleLines + ", dateTextStyle=" + this.dateTextStyle + ", categoryTextStyle=" + this.categoryTextStyle + ", dateFormat=" + this.dateFormat + ", imageScrimGradient=" + this.imageScrimGradient + ", playIconColor=" + Color.t(this.playIconColor) + ", durationTextStyle=" + this.durationTextStyle + ")";
    }
}
