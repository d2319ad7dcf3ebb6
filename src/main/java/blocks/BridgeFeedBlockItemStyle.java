/*
 * An immutable set of display settings for one feed item card. It holds the width, the card colour
 * and shape, four text styles, a title transform, a title line limit, a date pattern, an image
 * scrim brush and a play-icon colour. The companion's createDefault reads BridgeTheme through the
 * current Composer and fills every field, so it can only run inside a composition. equals and
 * hashCode cover all twelve fields in the same order, so two styles with the same values count as
 * one. FeedBlockLambda1 hands a style and an Article to FeedBlockItem.
 */
package blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.poll.BridgeTheme;

public final class BridgeFeedBlockItemStyle {
    /**
     * Single companion instance that holds createDefault; it is built with a null marker because
     * only the marker constructor is public.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Width kept as a raw float in dp units; the default is 280 dp. equals compares it through
     * Dp.n and hashCode hashes it through Dp.o, never with plain float operators.
     */
    private final float itemWidth;

    /**
     * Colour kept in its packed long form; equals compares it through Color.m and hashCode hashes
     * it through Color.s.
     */
    private final long cardColor;

    private final Shape cardShape;

    private final TextStyle titleTextStyle;

    /**
     * Function object compared by reference-style equality in equals, so two separate lambda
     * instances with the same behaviour make two styles unequal; the default is the shared
     * IdentityTitleTransform.INSTANCE, which keeps defaults equal to each other.
     */
    private final Function1 titleTextTransform;

    /**
     * Line limit for the title, compared with plain int inequality; the default is 3.
     */
    private final int titleLines;

    private final TextStyle dateTextStyle;

    private final TextStyle categoryTextStyle;

    /**
     * Date pattern string, default "dd MMM yyyy"; compared with string equality, so a pattern
     * differing by one letter gives a different style.
     */
    private final String dateFormat;

    /**
     * Default is a two-stop brush built by Brush.Companion.c from a list of two colours derived
     * from colorCompanion.a().
     */
    private final Brush imageScrimGradient;

    private final long playIconColor;

    private final TextStyle durationTextStyle;

    /**
     * The only public constructor; the marker argument is ignored, and createDefault passes null
     * for it.
     */
    public BridgeFeedBlockItemStyle(float itemWidth2, long cardColor2, Shape cardShape2, TextStyle titleTextStyle2, Function1 titleTextTransform2, int titleLines2, TextStyle dateTextStyle2, TextStyle categoryTextStyle2, String dateFormat2, Brush imageScrimGradient2, long playIconColor2, TextStyle durationTextStyle2, DefaultConstructorMarker marker) {
        this(itemWidth2, cardColor2, cardShape2, titleTextStyle2, titleTextTransform2, titleLines2, dateTextStyle2, categoryTextStyle2, dateFormat2, imageScrimGradient2, playIconColor2, durationTextStyle2);
    }

    /**
     * Stores the arguments as given, with no null checks; hashCode calls hashCode on every
     * reference field, so each reference argument must be non-null.
     */
    private BridgeFeedBlockItemStyle(float itemWidth2, long cardColor2, Shape cardShape2, TextStyle titleTextStyle2, Function1 titleTextTransform2, int titleLines2, TextStyle dateTextStyle2, TextStyle categoryTextStyle2, String dateFormat2, Brush imageScrimGradient2, long playIconColor2, TextStyle durationTextStyle2) {
        this.itemWidth = itemWidth2;
        this.cardColor = cardColor2;
        this.cardShape = cardShape2;
        this.titleTextStyle = titleTextStyle2;
        this.titleTextTransform = titleTextTransform2;
        this.titleLines = titleLines2;
        this.dateTextStyle = dateTextStyle2;
        this.categoryTextStyle = categoryTextStyle2;
        this.dateFormat = dateFormat2;
        this.imageScrimGradient = imageScrimGradient2;
        this.playIconColor = playIconColor2;
        this.durationTextStyle = durationTextStyle2;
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

    public final TextStyle getDateTextStyle() {
        return this.dateTextStyle;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut first, then a type check, then the fields in declaration order,
        // returning false at the first mismatch.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeFeedBlockItemStyle)) {
            return false;
        }
        BridgeFeedBlockItemStyle other = (BridgeFeedBlockItemStyle) obj;
        // The width and both colours use their own comparison helpers; the reference fields use
        // Intrinsics.areEqual, which accepts nulls on either side.
        if (!Dp.n(this.itemWidth, other.itemWidth)) {
            return false;
        }
        if (!Color.m(this.cardColor, other.cardColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardShape, other.cardShape)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTextStyle, other.titleTextStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTextTransform, other.titleTextTransform)) {
            return false;
        }
        if (this.titleLines != other.titleLines) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTextStyle, other.dateTextStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryTextStyle, other.categoryTextStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateFormat, other.dateFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageScrimGradient, other.imageScrimGradient)) {
            return false;
        }
        if (!Color.m(this.playIconColor, other.playIconColor)) {
            return false;
        }
        return Intrinsics.areEqual(this.durationTextStyle, other.durationTextStyle);
    }

    public final TextStyle getDurationTextStyle() {
        return this.durationTextStyle;
    }

    public final Brush getImageScrimGradient() {
        return this.imageScrimGradient;
    }

    public final float getItemWidth() {
        return this.itemWidth;
    }

    @Override
    public int hashCode() {
        // Rolls the same twelve fields as equals into a base-31 polynomial, so equal styles always
        // hash alike. With only two fields the pattern would give h = a * 31 + b; with a = 2 and b
        // = 5 that is 67. Overflow wraps silently, which does not matter for hashing.
        return ((((((((((Dp.o(this.itemWidth) * 31 + Color.s(this.cardColor)) * 31 + this.cardShape.hashCode()) * 31 + this.titleTextStyle.hashCode()) * 31 + this.titleTextTransform.hashCode()) * 31 + Integer.hashCode(this.titleLines)) * 31 + this.dateTextStyle.hashCode()) * 31 + this.categoryTextStyle.hashCode()) * 31 + this.dateFormat.hashCode()) * 31 + this.imageScrimGradient.hashCode()) * 31 + Color.s(this.playIconColor)) * 31 + this.durationTextStyle.hashCode();
    }

    public final long getPlayIconColor() {
        return this.playIconColor;
    }

    public final int getTitleLines() {
        return this.titleLines;
    }

    public final TextStyle getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; the width goes through Dp.p and the two colours
        // through Color.t instead of the raw float and long.
        return "BridgeFeedBlockItemStyle(itemWidth=" + Dp.p(this.itemWidth) + ", cardColor=" + Color.t(this.cardColor) + ", cardShape=" + this.cardShape + ", titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", titleLines=" + this.titleLines + ", dateTextStyle=" + this.dateTextStyle + ", categoryTextStyle=" + this.categoryTextStyle + ", dateFormat=" + this.dateFormat + ", imageScrimGradient=" + this.imageScrimGradient + ", playIconColor=" + Color.t(this.playIconColor) + ", durationTextStyle=" + this.durationTextStyle + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Must run inside a composition. It opens a replaceable group on the given Composer and
         * reads theme colours and typography through it, then closes the group before returning.
         * The int is only forwarded to traceEventStart.
         */
        public final BridgeFeedBlockItemStyle createDefault(Composer composer, int i) {
            // This group start must be matched by endReplaceableGroup on every path; the body has
            // no early return, which keeps the pair balanced.
            composer.startReplaceableGroup(1038590396);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1038590396, i, -1, "com.examplecorp.bridge.ui.compose.blocks.BridgeFeedBlockItemStyle.Companion.default (BridgeFeedBlockLayout.kt:91)");
            }

            // The default card width is 280 dp.
            float itemWidth = androidx.compose.ui.unit.DpKt.getDp(280);
            BridgeTheme theme = BridgeTheme.INSTANCE;
            // Each theme lookup goes through the same Composer; the colour lookup is repeated for
            // each text style rather than cached in a local.
            long cardColor = theme.getColors(composer, 6).getCardColor();
            // A plain rectangle, so cards have square corners unless a caller supplies another
            // shape.
            Shape cardShape = RectangleShapeKt.getRectangleShape();
            // Theme text styles, recoloured with the theme text color
            TextStyle titleTextStyle = TextStyle.c(theme.getTypography(composer, 6).getTitle(), theme.getColors(composer, 6).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, null, 0L, null, 262142, null);
            // The shared identity transform keeps the title text unchanged.
            IdentityTitleTransform titleTextTransform = IdentityTitleTransform.INSTANCE;
            // The date and category styles are built from the same caption typography and text
            // colour, so they hold equal values but are separate objects.
            TextStyle dateTextStyle = TextStyle.c(theme.getTypography(composer, 6).getCaption(), theme.getColors(composer, 6).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, null, 0L, null, 262142, null);
            TextStyle categoryTextStyle = TextStyle.c(theme.getTypography(composer, 6).getCaption(), theme.getColors(composer, 6).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, null, 0L, null, 262142, null);
            Brush.Companion brushCompanion = Brush.Companion;
            Color[] scrimColors = new Color[2];
            Color.Companion colorCompanion = Color.Companion;
            // The first scrim stop is Color.k applied to colorCompanion.a(); the second stop is
            // colorCompanion.a() unchanged.
            scrimColors[0] = Color.g(Color.k(colorCompanion.a(), 0.0F, 0.0F, 0.0F, 0.0F, 14, null));
            scrimColors[1] = Color.g(colorCompanion.a());
            Brush imageScrimGradient = Brush.Companion.c(brushCompanion, CollectionsKt.listOf(scrimColors), 0.0F, 0.0F, 0, 14, null);
            // colorCompanion.f() also recolours the duration text below, so the play icon and the
            // duration share one colour.
            long playIconColor = colorCompanion.f();
            TextStyle durationTextStyle = TextStyle.c(theme.getTypography(composer, 6).getCaption(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, null, 0L, null, 262142, null);

            // The title line limit of 3 and the date pattern are fixed literals rather than theme
            // values; null fills the unused constructor marker.
            BridgeFeedBlockItemStyle style = new BridgeFeedBlockItemStyle(itemWidth, cardColor, cardShape, titleTextStyle, titleTextTransform, 3, dateTextStyle, categoryTextStyle, "dd MMM yyyy", imageScrimGradient, playIconColor, durationTextStyle, null);

            // Tracing is closed before the group ends, mirroring the order in which both were
            // opened.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return style;
        }
    }
}
