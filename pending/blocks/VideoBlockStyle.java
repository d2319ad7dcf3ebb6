package blocks;

import app.poll.BridgeTheme;

import u1.j0_2;

import y0.g2_2;
import y0.i1_2;
import y0.m2_2;
import y0.y0_2;

/**
 * Style values for the video block layout. equals, hashCode and toString all cover the same eight
 * fields, so a new field must be added to all three.
 */
public final class VideoBlockStyle {
    public static final Companion Companion = new Companion(null);
    private final j0_2 titleTextStyle;
    private final kotlin.jvm.functions.Function1 titleTextTransform;
    private final j0_2 descriptionTextStyle;
    private final j0_2 durationTextStyle;
    private final long cardColor;
    private final m2_2 cardShape;
    private final long playIconColor;
    private final y0_2 scrimGradient;

    public final j0_2 getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final kotlin.jvm.functions.Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    public final j0_2 getDescriptionTextStyle() {
        return this.descriptionTextStyle;
    }

    public final j0_2 getDurationTextStyle() {
        return this.durationTextStyle;
    }

    public final long getCardColor() {
        return this.cardColor;
    }

    public final m2_2 getCardShape() {
        return this.cardShape;
    }

    public final long getPlayIconColor() {
        return this.playIconColor;
    }

    public final y0_2 getScrimGradient() {
        return this.scrimGradient;
    }

    /**
     * The trailing marker is ignored. getDefault passes null for it.
     */
    public VideoBlockStyle(j0_2 titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, j0_2 descriptionTextStyle, j0_2 durationTextStyle, long cardColor, m2_2 cardShape, long playIconColor, y0_2 scrimGradient, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(titleTextStyle, titleTextTransform, descriptionTextStyle, durationTextStyle, cardColor, cardShape, playIconColor, scrimGradient);
    }

    private VideoBlockStyle(j0_2 titleTextStyle, kotlin.jvm.functions.Function1 titleTextTransform, j0_2 descriptionTextStyle, j0_2 durationTextStyle, long cardColor, m2_2 cardShape, long playIconColor, y0_2 scrimGradient) {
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
        if (!(other instanceof VideoBlockStyle)) {
            return false;
        }
        VideoBlockStyle videoBlockStyle = (VideoBlockStyle) other;
        // The two colour longs are compared with i1_2.m, and the other six fields with kotlin.jvm.internal.Intrinsics.areEqual.
        // Every field must match for equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextStyle, videoBlockStyle.titleTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextTransform, videoBlockStyle.titleTextTransform) || !kotlin.jvm.internal.Intrinsics.areEqual(this.descriptionTextStyle, videoBlockStyle.descriptionTextStyle) || !kotlin.jvm.internal.Intrinsics.areEqual(this.durationTextStyle, videoBlockStyle.durationTextStyle) || !i1_2.m(this.cardColor, videoBlockStyle.cardColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.cardShape, videoBlockStyle.cardShape) || !i1_2.m(this.playIconColor, videoBlockStyle.playIconColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.scrimGradient, videoBlockStyle.scrimGradient)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode is called directly on each object field, so none of the six may be null or this
        // throws. The two colours go through i1_2.s instead.
        return (((((((((((((this.titleTextStyle.hashCode() * 31) + this.titleTextTransform.hashCode()) * 31) + this.descriptionTextStyle.hashCode()) * 31) + this.durationTextStyle.hashCode()) * 31) + i1_2.s(this.cardColor)) * 31) + this.cardShape.hashCode()) * 31) + i1_2.s(this.playIconColor)) * 31) + this.scrimGradient.hashCode();
    }

    @Override
    public String toString() {
        // The output starts with BridgeVideoBlockStyle, not the class name.
        StringBuilder sbAppend = new StringBuilder().append("BridgeVideoBlockStyle(titleTextStyle=").append(this.titleTextStyle).append(", titleTextTransform=").append(this.titleTextTransform).append(", descriptionTextStyle=").append(this.descriptionTextStyle).append(", durationTextStyle=").append(this.durationTextStyle).append(", cardColor=");
        return sbAppend.append((Object) i1_2.t(this.cardColor)).append(", cardShape=").append(this.cardShape).append(", playIconColor=").append((Object) i1_2.t(this.playIconColor)).append(", scrimGradient=").append(this.scrimGradient).append(')').toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the theme-based style used when VideoBlockLayout gets no style. Its colours and
         * typography are read from BridgeTheme on every call.
         */
        public final VideoBlockStyle getDefault(i0.j_2 composer, int changed) {
            composer.e(-1768959023);
            if (i0.l_2.M()) {
                i0.l_2.X(-1768959023, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeVideoBlockStyle.Companion.default (BridgeVideoBlockLayout.kt:54)");
            }
            BridgeTheme bridgeTheme = BridgeTheme.INSTANCE;
            j0_2 titleTextStyle = j0_2.c(bridgeTheme.getTypography(composer, 6).getTitle(), bridgeTheme.getColors(composer, 6).getOnSurface(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            j0_2 descriptionTextStyle = j0_2.c(bridgeTheme.getTypography(composer, 6).getBody(), bridgeTheme.getColors(composer, 6).getOnSurface(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            i1_2.a_2 colorCompanion = i1_2.b;
            // The duration text and the play icon both use colorCompanion.f(), so they match each
            // other over the scrim.
            j0_2 durationTextStyle = j0_2.c(bridgeTheme.getTypography(composer, 6).getBody(), colorCompanion.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null);
            long cardColor = bridgeTheme.getColors(composer, 6).getSurface();
            m2_2 cardShape = g2_2.a();
            long playIconColor = colorCompanion.f();
            // Fades from transparent to the full colour towards the bottom
            y0_2 scrimGradient = y0_2.a_2.c(y0_2.b, kotlin.collections.CollectionsKt.listOf(new i1_2[]{i1_2.g(i1_2.k(colorCompanion.a(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null)), i1_2.g(colorCompanion.a())}), 0.0f, 0.0f, 0, 14, null);
            VideoBlockStyle videoBlockStyle = new VideoBlockStyle(titleTextStyle, TitleTextTransform.INSTANCE, descriptionTextStyle, durationTextStyle, cardColor, cardShape, playIconColor, scrimGradient, null);
            if (i0.l_2.M()) {
                i0.l_2.W();
            }
            // Pairs with composer.e(-1768959023) at the top. Returning before this line would skip
            // it.
            composer.M();
            return videoBlockStyle;
        }
    }

    // Leaves the title unchanged
    static final class TitleTextTransform extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final TitleTextTransform INSTANCE = new TitleTextTransform();

        TitleTextTransform() {
            super(1);
        }

        public final String transform(String it) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            return it;
        }

        @Override
        public Object invoke(Object it) {
            return transform((String) it);
        }
    }
}
