/*
 * Immutable bundle of the settings for laying out a related-content block: a title text style and
 * title transform function, a background colour, the spacing between items, a per-item style and a
 * four-argument item slot function. Companion.defaultStyle builds one during composition from the
 * current BridgeTheme, and pulls in the item style's and item slot's own defaults. Colour and
 * spacing are held as the raw long and float behind Compose's Color and Dp value types, so
 * equality, hashing and printing pass them through the Color and Dp helpers.
 */
package blocks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.poll.BridgeTheme;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Color;

public final class BridgeRelatedContentBlockStyle {

    /**
     * Shared companion that gives access to defaultStyle; the null argument only selects the
     * marker constructor.
     */
    public static final Companion INSTANCE = new Companion(null);
    private final long backgroundColor;
    private final float itemSpacing;
    private final BridgeRelatedContentItemStyle itemStyle;
    /**
     * equals compares this with Intrinsics.areEqual, so two styles holding separately created
     * function objects are unequal unless those objects define their own equals.
     */
    private final Function4 itemSlot;
    private final TextStyle titleTextStyle;
    private final Function1 titleTextTransform;

    /**
     * Public entry that takes a DefaultConstructorMarker; the marker is ignored and all six values
     * go straight to the private constructor.
     */
    public BridgeRelatedContentBlockStyle(TextStyle titleTextStyle, Function1 titleTextTransform, long backgroundColor, float itemSpacing, BridgeRelatedContentItemStyle itemStyle, Function4 itemSlot, DefaultConstructorMarker marker) {
        this(titleTextStyle, titleTextTransform, backgroundColor, itemSpacing, itemStyle, itemSlot);
    }

    private BridgeRelatedContentBlockStyle(TextStyle titleTextStyle, Function1 titleTextTransform, long backgroundColor, float itemSpacing, BridgeRelatedContentItemStyle itemStyle, Function4 itemSlot) {
        this.titleTextStyle = titleTextStyle;
        this.titleTextTransform = titleTextTransform;
        this.backgroundColor = backgroundColor;
        this.itemSpacing = itemSpacing;
        this.itemStyle = itemStyle;
        this.itemSlot = itemSlot;
    }

    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    public final Function4 getItemSlot() {
        return this.itemSlot;
    }

    public final float getItemSpacing() {
        return this.itemSpacing;
    }

    public final BridgeRelatedContentItemStyle getItemStyle() {
        return this.itemStyle;
    }

    public final TextStyle getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    public int hashCode() {
        // Combines the six fields in constructor-parameter order with the usual 31 multiplier.
        // These are the same fields equals compares, so equal styles always hash alike.
        return (((((((((this.titleTextStyle.hashCode() * 31) + this.titleTextTransform.hashCode()) * 31) + Color.s(this.backgroundColor)) * 31) + androidx.compose.ui.unit.Dp.o(this.itemSpacing)) * 31) + this.itemStyle.hashCode()) * 31) + this.itemSlot.hashCode();
    }

    public String toString() {
        return "BridgeRelatedContentBlockStyle(titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", backgroundColor=" + Color.t(this.backgroundColor) + ", itemSpacing=" + androidx.compose.ui.unit.Dp.p(this.itemSpacing) + ", itemStyle=" + this.itemStyle + ", itemSlot=" + this.itemSlot + ")";
    }

    /* compiled from: BridgeRelatedContentBlockLayout.kt */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Composable factory that must be called inside composition with the active Composer. Its
         * work is wrapped in a replaceable group that is opened first and closed just before
         * returning, which keeps the composer's group stack balanced.
         */
        public final BridgeRelatedContentBlockStyle defaultStyle(androidx.compose.runtime.Composer composer, int changed) {
            composer.startReplaceableGroup(994859404);
            // Trace start and trace end are each guarded by isTraceInProgress, so a trace section
            // is opened and closed only while tracing runs.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(994859404, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeRelatedContentBlockStyle.Companion.default (BridgeRelatedContentBlockLayout.kt:63)");
            }
            // The title style comes from the theme's title typography and title colour, the
            // transform is IdentityTransform and the spacing is 8 dp. The item style and item slot
            // take their own defaults, and the theme reads use the same composer.
            BridgeRelatedContentBlockStyle bridgeRelatedContentBlockStyle = new BridgeRelatedContentBlockStyle(TextStyle.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getTitle(), BridgeTheme.INSTANCE.getColors(composer, 6).getTitleColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), IdentityTransform.INSTANCE, androidx.compose.ui.graphics.ColorKt.Color(0x00000000L), androidx.compose.ui.unit.DpKt.getDp(8), BridgeRelatedContentItemStyle.INSTANCE.defaultStyle(composer, 6), BridgeRelatedContentItemSlot.INSTANCE.defaultSlot(), null);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return bridgeRelatedContentBlockStyle;
        }
    }

    /**
     * Equal only to another instance of this class whose six fields all match one by one.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeRelatedContentBlockStyle)) {
            return false;
        }
        BridgeRelatedContentBlockStyle bridgeRelatedContentBlockStyle = (BridgeRelatedContentBlockStyle) other;
        return Intrinsics.areEqual(this.titleTextStyle, bridgeRelatedContentBlockStyle.titleTextStyle) && Intrinsics.areEqual(this.titleTextTransform, bridgeRelatedContentBlockStyle.titleTextTransform) && Color.m(this.backgroundColor, bridgeRelatedContentBlockStyle.backgroundColor) && androidx.compose.ui.unit.Dp.n(this.itemSpacing, bridgeRelatedContentBlockStyle.itemSpacing) && Intrinsics.areEqual(this.itemStyle, bridgeRelatedContentBlockStyle.itemStyle) && Intrinsics.areEqual(this.itemSlot, bridgeRelatedContentBlockStyle.itemSlot);
    }
}
