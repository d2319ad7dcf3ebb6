package gallery.preview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import i0.j_2;

import u1.j0_2;

import app.poll.BridgeTheme;

import y0.g2_2;
import y0.i1_2;
import y0.k1_2;
import y0.m2_2;

/* compiled from: BridgeGalleryPreviewActivity.kt */
public final class BridgeGalleryPreviewStyle {

    /**
     * Holds createDefault. The constructor that takes a marker only forwards to the private
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Colour fields are raw longs. equals, hashCode and toString handle them through i1_2.m,
     * i1_2.s and i1_2.t, not as plain numbers, so a new colour field needs all three.
     */
    private final long backgroundColor;

    private final j0_2 titleTextStyle;

    private final Function1 titleTextTransform;

    private final long cardColor;

    private final m2_2 cardShape;

    private final j0_2 descriptionTextStyle;

    private final long buttonIconTint;

    private final j0_2 navigationTextStyle;

    private final long closeButtonBackgroundColor;

    private final long closeButtonContentColor;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Every path must reach composer.M() after composer.e(-1508758954), so the style is built
         * between the two calls and returned only afterwards.
         */
        public final BridgeGalleryPreviewStyle createDefault(j_2 composer, int i) {
            composer.e(-1508758954);
            // X(...) here and W() below sit behind the same M() check, so a change to one guard
            // must be made to the other.
            if (i0.l_2.M()) {
                i0.l_2.X(-1508758954, i, -1, "com.cysanix.bridge.ui.compose.gallery.BridgeGalleryPreviewStyle.Companion.default (BridgeGalleryPreviewActivity.kt:122)");
            }
            // Arguments are positional in constructor order: background, title style, title
            // transform, card colour, card shape, description style, icon tint, navigation style,
            // close background and close content. Several neighbours share the type long or j0_2,
            // so swapping two still compiles but exchanges their values. Title, description and
            // navigation styles each start from BridgeTheme typography read with the same composer
            // and flag 6.
            BridgeGalleryPreviewStyle bridgeGalleryPreviewStyle = new BridgeGalleryPreviewStyle(k1_2.c(4281808695L), j0_2.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getTitle(), i1_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), IdentityTransform.INSTANCE, i1_2.k(i1_2.b.a(), 0.87f, 0.0f, 0.0f, 0.0f, 14, null), g2_2.a(), j0_2.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getDescription(), i1_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), i1_2.b.f(), j0_2.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getNavigation(), i1_2.b.f(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), i1_2.k(i1_2.b.f(), 0.87f, 0.0f, 0.0f, 0.0f, 14, null), i1_2.b.a(), null);
            if (i0.l_2.M()) {
                i0.l_2.W();
            }
            composer.M();
            return bridgeGalleryPreviewStyle;
        }
    }

    /**
     * The trailing marker argument is ignored and createDefault passes null.
     */
    public BridgeGalleryPreviewStyle(long backgroundColor, j0_2 titleTextStyle, Function1 titleTextTransform, long cardColor, m2_2 cardShape, j0_2 descriptionTextStyle, long buttonIconTint, j0_2 navigationTextStyle, long closeButtonBackgroundColor, long closeButtonContentColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(backgroundColor, titleTextStyle, titleTextTransform, cardColor, cardShape, descriptionTextStyle, buttonIconTint, navigationTextStyle, closeButtonBackgroundColor, closeButtonContentColor);
    }

    private BridgeGalleryPreviewStyle(long backgroundColor, j0_2 titleTextStyle, Function1 titleTextTransform, long cardColor, m2_2 cardShape, j0_2 descriptionTextStyle, long buttonIconTint, j0_2 navigationTextStyle, long closeButtonBackgroundColor, long closeButtonContentColor) {
        this.backgroundColor = backgroundColor;
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = titleTextTransform;
        this.cardColor = cardColor;
        this.cardShape = cardShape;
        this.descriptionTextStyle = descriptionTextStyle;
        this.buttonIconTint = buttonIconTint;
        this.navigationTextStyle = navigationTextStyle;
        this.closeButtonBackgroundColor = closeButtonBackgroundColor;
        this.closeButtonContentColor = closeButtonContentColor;
    }

    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    public final long getButtonIconTint() {
        return this.buttonIconTint;
    }

    public final long getCardColor() {
        return this.cardColor;
    }

    public final m2_2 getCardShape() {
        return this.cardShape;
    }

    public final long getCloseButtonBackgroundColor() {
        return this.closeButtonBackgroundColor;
    }

    /**
     * Compares all ten fields, colours through i1_2.m and the rest through Intrinsics.areEqual. A field added
     * here must also go into hashCode and toString.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeGalleryPreviewStyle)) {
            return false;
        }
        BridgeGalleryPreviewStyle bridgeGalleryPreviewStyle = (BridgeGalleryPreviewStyle) other;
        if (!i1_2.m(this.backgroundColor, bridgeGalleryPreviewStyle.backgroundColor) || !Intrinsics.areEqual(this.titleTextStyle, bridgeGalleryPreviewStyle.titleTextStyle) || !Intrinsics.areEqual(this.titleTextTransform, bridgeGalleryPreviewStyle.titleTextTransform) || !i1_2.m(this.cardColor, bridgeGalleryPreviewStyle.cardColor) || !Intrinsics.areEqual(this.cardShape, bridgeGalleryPreviewStyle.cardShape) || !Intrinsics.areEqual(this.descriptionTextStyle, bridgeGalleryPreviewStyle.descriptionTextStyle) || !i1_2.m(this.buttonIconTint, bridgeGalleryPreviewStyle.buttonIconTint) || !Intrinsics.areEqual(this.navigationTextStyle, bridgeGalleryPreviewStyle.navigationTextStyle) || !i1_2.m(this.closeButtonBackgroundColor, bridgeGalleryPreviewStyle.closeButtonBackgroundColor) || !i1_2.m(this.closeButtonContentColor, bridgeGalleryPreviewStyle.closeButtonContentColor)) {
            return false;
        }
        return true;
    }

    public final long getCloseButtonContentColor() {
        return this.closeButtonContentColor;
    }

    public final j0_2 getDescriptionTextStyle() {
        return this.descriptionTextStyle;
    }

    public final j0_2 getNavigationTextStyle() {
        return this.navigationTextStyle;
    }

    /**
     * Folds the same ten fields in declaration order with the multiplier 31, matching the fields
     * compared in equals.
     */
    public int hashCode() {
        return (((((((((((((((((i1_2.s(this.backgroundColor) * 31) + this.titleTextStyle.hashCode()) * 31) + this.titleTextTransform.hashCode()) * 31) + i1_2.s(this.cardColor)) * 31) + this.cardShape.hashCode()) * 31) + this.descriptionTextStyle.hashCode()) * 31) + i1_2.s(this.buttonIconTint)) * 31) + this.navigationTextStyle.hashCode()) * 31) + i1_2.s(this.closeButtonBackgroundColor)) * 31) + i1_2.s(this.closeButtonContentColor);
    }

    public final j0_2 getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    public String toString() {
        return "BridgeGalleryPreviewStyle(backgroundColor=" + i1_2.t(this.backgroundColor) + ", titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", cardColor=" + i1_2.t(this.cardColor) + ", cardShape=" + this.cardShape + ", descriptionTextStyle=" + this.descriptionTextStyle + ", buttonIconTint=" + i1_2.t(this.buttonIconTint) + ", navigationTextStyle=" + this.navigationTextStyle + ", closeButtonBackgroundColor=" + i1_2.t(this.closeButtonBackgroundColor) + ", closeButtonContentColor=" + i1_2.t(this.closeButtonContentColor) + ')';
    }
}
