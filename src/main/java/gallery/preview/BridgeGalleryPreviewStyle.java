/*
 * Bundles ten fixed appearance settings for a gallery preview into an immutable value with
 * matching getters, equals, hashCode and toString. The settings are background, card and
 * close-button colours, three text styles, a title text transform, an icon tint and a card shape.
 * Companion.createDefault builds the standard instance from BridgeTheme typography, so it needs
 * the caller's Composer and wraps the construction in a replaceable group. The public constructor
 * takes a DefaultConstructorMarker and only forwards to the private one, which stores each
 * argument without checks.
 */
package gallery.preview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import app.poll.BridgeTheme;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;

/* compiled from: BridgeGalleryPreviewActivity.kt */
public final class BridgeGalleryPreviewStyle {

    /**
     * Singleton on which createDefault is called to get the standard instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Colour fields are raw longs. equals, hashCode and toString handle them through Color.m,
     * Color.s and Color.t, not as plain numbers, so a new colour field needs all three.
     */
    private final long backgroundColor;

    /**
     * In the default this comes from BridgeTheme's title typography passed through TextStyle.c.
     */
    private final TextStyle titleTextStyle;

    /**
     * In the default this is IdentityTransform.INSTANCE. equals compares it with
     * Intrinsics.areEqual, so two default styles match here because they share that one instance.
     */
    private final Function1 titleTextTransform;

    private final long cardColor;

    private final Shape cardShape;

    /**
     * In the default this comes from BridgeTheme's description typography passed through
     * TextStyle.c.
     */
    private final TextStyle descriptionTextStyle;

    private final long buttonIconTint;

    /**
     * In the default this comes from BridgeTheme's navigation typography passed through
     * TextStyle.c.
     */
    private final TextStyle navigationTextStyle;

    private final long closeButtonBackgroundColor;

    private final long closeButtonContentColor;

    public static final class Companion {
        /**
         * Ignores the DefaultConstructorMarker and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Every path must reach composer.endReplaceableGroup() after composer.startReplaceableGroup(-1508758954), so the style is built
         * between the two calls and returned only afterwards.
         */
        public final BridgeGalleryPreviewStyle createDefault(Composer composer, int i) {
            // The same group key is passed to traceEventStart just below.
            composer.startReplaceableGroup(-1508758954);
            // Tracing runs only while isTraceInProgress is true; the end event at the bottom is
            // guarded by the same check.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1508758954, i, -1, "com.cysanix.bridge.ui.compose.gallery.BridgeGalleryPreviewStyle.Companion.default (BridgeGalleryPreviewActivity.kt:122)");
            }
            // Arguments are positional in constructor order: background, title style, title
            // transform, card colour, card shape, description style, icon tint, navigation style,
            // close background and close content. Several neighbours share the type long or TextStyle,
            // so swapping two still compiles but exchanges their values. Title, description and
            // navigation styles each start from BridgeTheme typography read with the same composer
            // and flag 6.
            BridgeGalleryPreviewStyle bridgeGalleryPreviewStyle = new BridgeGalleryPreviewStyle(ColorKt.Color(4281808695L), TextStyle.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getTitle(), ColorKt.Color(0xFFFFFFFFL), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), IdentityTransform.INSTANCE, Color.k(ColorKt.Color(0xFF000000L), 0.87f, 0.0f, 0.0f, 0.0f, 14, null), RectangleShapeKt.getRectangleShape(), TextStyle.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getDescription(), ColorKt.Color(0xFFFFFFFFL), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), ColorKt.Color(0xFFFFFFFFL), TextStyle.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getNavigation(), ColorKt.Color(0xFFFFFFFFL), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), Color.k(ColorKt.Color(0xFFFFFFFFL), 0.87f, 0.0f, 0.0f, 0.0f, 14, null), ColorKt.Color(0xFF000000L), null);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return bridgeGalleryPreviewStyle;
        }
    }

    /**
     * The marker argument is unused; this only forwards the ten values in the same order.
     */
    public BridgeGalleryPreviewStyle(long backgroundColor, TextStyle titleTextStyle, Function1 titleTextTransform, long cardColor, Shape cardShape, TextStyle descriptionTextStyle, long buttonIconTint, TextStyle navigationTextStyle, long closeButtonBackgroundColor, long closeButtonContentColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(backgroundColor, titleTextStyle, titleTextTransform, cardColor, cardShape, descriptionTextStyle, buttonIconTint, navigationTextStyle, closeButtonBackgroundColor, closeButtonContentColor);
    }

    /**
     * Stores each argument as given, with no copies and no null checks.
     */
    private BridgeGalleryPreviewStyle(long backgroundColor, TextStyle titleTextStyle, Function1 titleTextTransform, long cardColor, Shape cardShape, TextStyle descriptionTextStyle, long buttonIconTint, TextStyle navigationTextStyle, long closeButtonBackgroundColor, long closeButtonContentColor) {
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

    public final Shape getCardShape() {
        return this.cardShape;
    }

    public final long getCloseButtonBackgroundColor() {
        return this.closeButtonBackgroundColor;
    }

    /**
     * Compares all ten fields, colours through Color.m and the rest through Intrinsics.areEqual. A field added
     * here must also go into hashCode and toString.
     */
    public boolean equals(Object other) {
        // The same reference returns true at once without reading any field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof BridgeGalleryPreviewStyle)) {
            return false;
        }
        BridgeGalleryPreviewStyle bridgeGalleryPreviewStyle = (BridgeGalleryPreviewStyle) other;
        // The || chain stops at the first differing field, checking fields in constructor order.
        if (!Color.m(this.backgroundColor, bridgeGalleryPreviewStyle.backgroundColor) || !Intrinsics.areEqual(this.titleTextStyle, bridgeGalleryPreviewStyle.titleTextStyle) || !Intrinsics.areEqual(this.titleTextTransform, bridgeGalleryPreviewStyle.titleTextTransform) || !Color.m(this.cardColor, bridgeGalleryPreviewStyle.cardColor) || !Intrinsics.areEqual(this.cardShape, bridgeGalleryPreviewStyle.cardShape) || !Intrinsics.areEqual(this.descriptionTextStyle, bridgeGalleryPreviewStyle.descriptionTextStyle) || !Color.m(this.buttonIconTint, bridgeGalleryPreviewStyle.buttonIconTint) || !Intrinsics.areEqual(this.navigationTextStyle, bridgeGalleryPreviewStyle.navigationTextStyle) || !Color.m(this.closeButtonBackgroundColor, bridgeGalleryPreviewStyle.closeButtonBackgroundColor) || !Color.m(this.closeButtonContentColor, bridgeGalleryPreviewStyle.closeButtonContentColor)) {
            return false;
        }
        return true;
    }

    public final long getCloseButtonContentColor() {
        return this.closeButtonContentColor;
    }

    public final TextStyle getDescriptionTextStyle() {
        return this.descriptionTextStyle;
    }

    public final TextStyle getNavigationTextStyle() {
        return this.navigationTextStyle;
    }

    public int hashCode() {
        // Folds fields in constructor order with multiplier 31. With ten terms, backgroundColor's
        // term is multiplied by 31 nine times, and int overflow wraps silently. The three text
        // styles, the transform and the shape have hashCode called directly, so a null in any of
        // them throws NullPointerException here, while equals would accept it.
        return (((((((((((((((((Color.s(this.backgroundColor) * 31) + this.titleTextStyle.hashCode()) * 31) + this.titleTextTransform.hashCode()) * 31) + Color.s(this.cardColor)) * 31) + this.cardShape.hashCode()) * 31) + this.descriptionTextStyle.hashCode()) * 31) + Color.s(this.buttonIconTint)) * 31) + this.navigationTextStyle.hashCode()) * 31) + Color.s(this.closeButtonBackgroundColor)) * 31) + Color.s(this.closeButtonContentColor);
    }

    public final TextStyle getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    public String toString() {
        // Fields appear in constructor order; object fields print through string concatenation, so
        // a null one shows as null.
        return "BridgeGalleryPreviewStyle(backgroundColor=" + Color.t(this.backgroundColor) + ", titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", cardColor=" + Color.t(this.cardColor) + ", cardShape=" + this.cardShape + ", descriptionTextStyle=" + this.descriptionTextStyle + ", buttonIconTint=" + Color.t(this.buttonIconTint) + ", navigationTextStyle=" + this.navigationTextStyle + ", closeButtonBackgroundColor=" + Color.t(this.closeButtonBackgroundColor) + ", closeButtonContentColor=" + Color.t(this.closeButtonContentColor) + ')';
    }
}
