package blocks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.poll.BridgeTheme;

import u1.j0_2;

import y0.i1_2;

/**
 * Immutable style for a related-content block. equals and hashCode cover all six fields, so two
 * styles built from equal parts compare equal.
 */
public final class BridgeRelatedContentBlockStyle {

    public static final Companion INSTANCE = new Companion(null);
    private final long backgroundColor;
    private final float itemSpacing;
    private final BridgeRelatedContentItemStyle itemStyle;
    private final Function4 itemSlot;
    private final j0_2 titleTextStyle;
    private final Function1 titleTextTransform;

    /**
     * The trailing marker parameter is ignored. It only separates this public constructor from the
     * private one with the same leading parameters.
     */
    public BridgeRelatedContentBlockStyle(j0_2 titleTextStyle, Function1 titleTextTransform, long backgroundColor, float itemSpacing, BridgeRelatedContentItemStyle itemStyle, Function4 itemSlot, DefaultConstructorMarker marker) {
        this(titleTextStyle, titleTextTransform, backgroundColor, itemSpacing, itemStyle, itemSlot);
    }

    private BridgeRelatedContentBlockStyle(j0_2 titleTextStyle, Function1 titleTextTransform, long backgroundColor, float itemSpacing, BridgeRelatedContentItemStyle itemStyle, Function4 itemSlot) {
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

    public final j0_2 getTitleTextStyle() {
        return this.titleTextStyle;
    }

    public final Function1 getTitleTextTransform() {
        return this.titleTextTransform;
    }

    /**
     * Multiplies by 31 over the same six fields that equals compares, in the same order. Keep both
     * lists in step when adding a field.
     */
    public int hashCode() {
        return (((((((((this.titleTextStyle.hashCode() * 31) + this.titleTextTransform.hashCode()) * 31) + i1_2.s(this.backgroundColor)) * 31) + h2.g_2.o(this.itemSpacing)) * 31) + this.itemStyle.hashCode()) * 31) + this.itemSlot.hashCode();
    }

    public String toString() {
        return "BridgeRelatedContentBlockStyle(titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", backgroundColor=" + i1_2.t(this.backgroundColor) + ", itemSpacing=" + h2.g_2.p(this.itemSpacing) + ", itemStyle=" + this.itemStyle + ", itemSlot=" + this.itemSlot + ")";
    }

    /* compiled from: BridgeRelatedContentBlockLayout.kt */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The composer calls at entry and exit form a pair. They must stay paired, including
         * around any early return added here.
         */
        public final BridgeRelatedContentBlockStyle defaultStyle(i0.j_2 composer, int changed) {
            composer.e(994859404);
            if (i0.l_2.M()) {
                i0.l_2.X(994859404, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeRelatedContentBlockStyle.Companion.default (BridgeRelatedContentBlockLayout.kt:63)");
            }
            // Defaults: the theme title typography recoloured with the theme title colour, the
            // title text left unchanged, 8 between items, and the default item style and slot.
            BridgeRelatedContentBlockStyle bridgeRelatedContentBlockStyle = new BridgeRelatedContentBlockStyle(j0_2.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getTitle(), BridgeTheme.INSTANCE.getColors(composer, 6).getTitleColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), IdentityTransform.INSTANCE, i1_2.b.d(), h2.g_2.l(8), BridgeRelatedContentItemStyle.INSTANCE.defaultStyle(composer, 6), BridgeRelatedContentItemSlot.INSTANCE.defaultSlot(), null);
            if (i0.l_2.M()) {
                i0.l_2.W();
            }
            composer.M();
            return bridgeRelatedContentBlockStyle;
        }
    }

    /**
     * Compares field by field. The colour and spacing go through their own comparison helpers, not
     * raw primitive equality.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeRelatedContentBlockStyle)) {
            return false;
        }
        BridgeRelatedContentBlockStyle bridgeRelatedContentBlockStyle = (BridgeRelatedContentBlockStyle) other;
        return Intrinsics.areEqual(this.titleTextStyle, bridgeRelatedContentBlockStyle.titleTextStyle) && Intrinsics.areEqual(this.titleTextTransform, bridgeRelatedContentBlockStyle.titleTextTransform) && i1_2.m(this.backgroundColor, bridgeRelatedContentBlockStyle.backgroundColor) && h2.g_2.n(this.itemSpacing, bridgeRelatedContentBlockStyle.itemSpacing) && Intrinsics.areEqual(this.itemStyle, bridgeRelatedContentBlockStyle.itemStyle) && Intrinsics.areEqual(this.itemSlot, bridgeRelatedContentBlockStyle.itemSlot);
    }
}
