/*
 * Holds the eight visual settings a video block uses: title, description and duration text styles,
 * a title text transform, card colour and shape, play icon colour and scrim brush. Instances are
 * immutable and are compared and hashed field by field, and toString prints every field.
 * Companion.getDefault builds one from BridgeTheme typography and colours inside its own
 * replaceable group, using the rectangle card shape and TitleTextTransform, which returns the
 * title as given. VideoBlockLayout reads these values from either the theme's style or a
 * caller-supplied instance.
 */
package blocks;

import app.poll.BridgeTheme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Brush;

public final class VideoBlockStyle {
    public static final Companion Companion = new Companion(null);
    private final TextStyle titleTextStyle;
    /**
     * titleTextTransform is the Function1 that VideoBlockLayout passes to applyTextTransform for
     * the title; getDefault sets it to TitleTextTransform.INSTANCE.
     */
    private final kotlin.jvm.functions.Function1 titleTextTransform;
    private final TextStyle descriptionTextStyle;
    private final TextStyle durationTextStyle;
    /**
     * Both colours are held as long values rather than objects, so equals, hashCode and toString
     * pass them to static Color members instead of calling methods on them.
     */
    private final long cardColor;
    private final Shape cardShape;
    private final long playIconColor;
    private final Brush scrimGradient;

    public final TextStyle getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final kotlin.jvm.functions.Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    public final TextStyle getDescriptionTextStyle() {
        return this.descriptionTextStyle;
    }

    public final TextStyle getDurationTextStyle() {
        return this.durationTextStyle;
    }

    public final long getCardColor() {
        return this.cardColor;
    }

    public final Shape getCardShape() {
        return this.cardShape;
    }

    public final long getPlayIconColor() {
        return this.playIconColor;
    }

    public final Brush getScrimGradient() {
        return this.scrimGradient;
    }

    /**
     * This public constructor only forwards to the private one; marker is ignored, and getDefault
     * passes null for it.
     */
    public VideoBlockStyle(TextStyle titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, TextStyle descriptionTextStyle, TextStyle durationTextStyle, long cardColor, Shape cardShape, long playIconColor, Brush scrimGradient, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(titleTextStyle, titleTextTransform, descriptionTextStyle, durationTextStyle, cardColor, cardShape, playIconColor, scrimGradient);
    }

    private VideoBlockStyle(TextStyle titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, TextStyle descriptionTextStyle, TextStyle durationTextStyle, long cardColor, Shape cardShape, long playIconColor, Brush scrimGradient) {
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = titleTextTransform;
        this.descriptionTextStyle = descriptionTextStyle;
        this.durationTextStyle = durationTextStyle;
        this.cardColor = cardColor;
        this.cardShape = cardShape;
        this.playIconColor = playIconColor;
        this.scrimGradient = scrimGradient;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null other fails this instanceof test, so equals returns false for null.
        if (!(other instanceof VideoBlockStyle)) {
            return false;
        }
        VideoBlockStyle videoBlockStyle = (VideoBlockStyle) other;
        // The two colour longs are compared with Color.m, and the other six fields with kotlin.jvm.internal.Intrinsics.areEqual.
        // Every field must match for equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextStyle, videoBlockStyle.titleTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextTransform, videoBlockStyle.titleTextTransform) || !kotlin.jvm.internal.Intrinsics.areEqual(this.descriptionTextStyle, videoBlockStyle.descriptionTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.durationTextStyle, videoBlockStyle.durationTextStyle) || !Color.m(this.cardColor, videoBlockStyle.cardColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.cardShape, videoBlockStyle.cardShape) || !Color.m(this.playIconColor, videoBlockStyle.playIconColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.scrimGradient, videoBlockStyle.scrimGradient)) {
            return false;
        }
        return true;
    }

    /**
     * The hash starts from titleTextStyle, and for each later field in declaration order it
     * multiplies the running value by 31 before adding that field's hash. Equal styles give equal
     * hashes because both methods cover the same eight fields.
     */
    @Override
    public int hashCode() {
        // hashCode is called directly on each object field, so none of the six may be null or this
        // throws. The two colours go through Color.s instead.
        return (((((((((((((this.titleTextStyle.hashCode() * 31) + this.titleTextTransform.hashCode()) * 31) + this.descriptionTextStyle.hashCode()) * 31) + this.durationTextStyle.hashCode()) * 31) + Color.s(this.cardColor)) * 31) + this.cardShape.hashCode()) * 31) + Color.s(this.playIconColor)) * 31) + this.scrimGradient.hashCode();
    }

    @Override
    public String toString() {
        // The string lists all eight fields in declaration order, with both colours passed through
        // Color.t before being appended.
        StringBuilder sbAppend = new StringBuilder().append("BridgeVideoBlockStyle(titleTextStyle=").append(this.titleTextStyle).append(", titleTextTransform=").append(this.titleTextTransform).append(", descriptionTextStyle=").append(this.descriptionTextStyle).append(", durationTextStyle=").append(this.durationTextStyle).append(", cardColor=");
        return sbAppend.append((Object) Color.t(this.cardColor)).append(", cardShape=").append(this.cardShape).append(", playIconColor=").append((Object) Color.t(this.playIconColor)).append(", scrimGradient=").append(this.scrimGradient).append(')').toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call builds and returns a new VideoBlockStyle, and nothing is remembered between
         * calls.
         */
        public final VideoBlockStyle getDefault(androidx.compose.runtime.Composer composer, int changed) {
            composer.startReplaceableGroup(-1768959023);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1768959023, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeVideoBlockStyle.Companion.default (BridgeVideoBlockLayout.kt:54)");
            }
            BridgeTheme bridgeTheme = BridgeTheme.INSTANCE;
            // Title and description take the theme's title and body typography with getOnSurface
            // as the first argument to TextStyle.c. The duration style takes the body typography
            // with colorCompanion.f() instead, the same value used for the play icon.
            TextStyle titleTextStyle = TextStyle.c(bridgeTheme.getTypography(composer, 6).getTitle(), bridgeTheme.getColors(composer, 6).getOnSurface(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            TextStyle descriptionTextStyle = TextStyle.c(bridgeTheme.getTypography(composer, 6).getBody(), bridgeTheme.getColors(composer, 6).getOnSurface(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            Color.Companion colorCompanion = Color.Companion;
            TextStyle durationTextStyle = TextStyle.c(bridgeTheme.getTypography(composer, 6).getBody(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            // The card uses the theme's surface colour and the shape from
            // RectangleShapeKt.getRectangleShape.
            long cardColor = bridgeTheme.getColors(composer, 6).getSurface();
            Shape cardShape = RectangleShapeKt.getRectangleShape();
            long playIconColor = colorCompanion.f();
            // Fades from transparent to the full colour towards the bottom
            Brush scrimGradient = Brush.Companion.c(Brush.Companion, kotlin.collections.CollectionsKt.listOf(new Color[]{Color.g(Color.k(colorCompanion.a(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null)), Color.g(colorCompanion.a())}), 0.0f, 0.0f, 0, 14, null);
            // null fills the DefaultConstructorMarker slot of the public constructor.
            VideoBlockStyle videoBlockStyle = new VideoBlockStyle(titleTextStyle, TitleTextTransform.INSTANCE, descriptionTextStyle, durationTextStyle, cardColor, cardShape, playIconColor, scrimGradient, null);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            // Pairs with composer.startReplaceableGroup(-1768959023) at the top. Returning before this line would skip
            // it.
            composer.endReplaceableGroup();
            return videoBlockStyle;
        }
    }

    // Leaves the title unchanged
    static final class TitleTextTransform extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        /**
         * One shared instance serves every default style, so two defaults hold the same transform
         * object and areEqual matches on that field.
         */
        public static final TitleTextTransform INSTANCE = new TitleTextTransform();

        TitleTextTransform() {
            super(1);
        }

        public final String transform(String it) {
            // checkNotNullParameter throws for a null title, so invoke on null fails; a non-null
            // string comes back as the same object.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            return it;
        }

        @Override
        public Object invoke(Object it) {
            return transform((String) it);
        }
    }
}
