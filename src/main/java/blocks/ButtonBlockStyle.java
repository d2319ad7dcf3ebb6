/*
 * Holds the fixed look of a button block and gives it value semantics. The look covers shape,
 * background colour, label text style, label text transform and inner padding. equals and hashCode
 * cover all five fields. copy$default builds a changed copy, where each mask bit keeps one field
 * from the source. The companion's defaultStyle builds the theme-based default inside a
 * replaceable group, so it has to be called during composition with a live Composer.
 * ButtonBlockLayout reads the getters to draw the button.
 */
package blocks;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import app.poll.BridgeTheme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ButtonBlockStyle {
    public static final Companion Companion = new Companion(null);
    private final Shape shape;
    /**
     * The colour is kept as a packed long, so equals, hashCode and toString pass it to Color's
     * static helpers instead of treating it as an object.
     */
    private final long backgroundColor;
    private final TextStyle textStyle;
    /**
     * Two styles are equal only if this function object is equal too, so two separately created
     * lambdas with the same behaviour make otherwise identical styles unequal.
     */
    private final Function1 textTransform;
    private final PaddingValues contentPadding;

    /**
     * Neither constructor validates its arguments; the non-null checks exist only in copy.
     */
    private ButtonBlockStyle(Shape shape, long backgroundColor, TextStyle textStyle, Function1 textTransform, PaddingValues contentPadding) {
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.textTransform = textTransform;
        this.contentPadding = contentPadding;
    }

    /**
     * The marker argument is never read; it only gives this public constructor a signature
     * distinct from the private one.
     */
    public ButtonBlockStyle(Shape shape, long backgroundColor, TextStyle textStyle, Function1 textTransform, PaddingValues contentPadding, DefaultConstructorMarker marker) {
        this(shape, backgroundColor, textStyle, textTransform, contentPadding);
    }

    /**
     * Each set bit in mask keeps the source style's field instead of the passed argument: 1 is
     * shape, 2 background colour, 4 text style, 8 text transform and 16 padding. For example, mask
     * 29 (1+4+8+16) returns a copy that differs from the source only in background colour. The
     * final parameter is not read.
     */
    public static ButtonBlockStyle copy$default(ButtonBlockStyle style, Shape shape, long backgroundColor, TextStyle textStyle, Function1 textTransform, PaddingValues contentPadding, int mask, Object unused) {
        Shape newShape = shape;
        if ((mask & 1) != 0) {
            newShape = style.shape;
        }

        long newBackgroundColor = backgroundColor;
        if ((mask & 2) != 0) {
            newBackgroundColor = style.backgroundColor;
        }

        TextStyle newTextStyle = textStyle;
        if ((mask & 4) != 0) {
            newTextStyle = style.textStyle;
        }

        Function1 newTextTransform = textTransform;
        if ((mask & 8) != 0) {
            newTextTransform = style.textTransform;
        }

        PaddingValues newContentPadding = contentPadding;
        if ((mask & 16) != 0) {
            newContentPadding = style.contentPadding;
        }

        // Routing through copy means the merged values still pass its non-null checks.
        return style.copy(newShape, newBackgroundColor, newTextStyle, newTextTransform, newContentPadding);
    }

    public final ButtonBlockStyle copy(Shape shape, long backgroundColor, TextStyle textStyle, Function1 textTransform, PaddingValues contentPadding) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        Intrinsics.checkNotNullParameter(textTransform, "textTransform");
        Intrinsics.checkNotNullParameter(contentPadding, "contentPadding");
        return new ButtonBlockStyle(shape, backgroundColor, textStyle, textTransform, contentPadding, (DefaultConstructorMarker) null);
    }

    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    public final PaddingValues getContentPadding() {
        return this.contentPadding;
    }

    public final Shape getShape() {
        return this.shape;
    }

    @Override
    public boolean equals(Object it) {
        if (this == it) {
            return true;
        } else if (!(it instanceof ButtonBlockStyle)) {
            return false;
        } else {
            ButtonBlockStyle that = (ButtonBlockStyle) it;
            // Fields are checked in declaration order, and the first mismatch returns false
            // without looking at the rest.
            if (!Intrinsics.areEqual(this.shape, that.shape)) {
                return false;
            } else if (!Color.m(this.backgroundColor, that.backgroundColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.textStyle, that.textStyle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.textTransform, that.textTransform)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.contentPadding, that.contentPadding);
            }
        }
    }

    public final TextStyle getTextStyle() {
        return this.textStyle;
    }

    public final Function1 getTextTransform() {
        return this.textTransform;
    }

    @Override
    public int hashCode() {
        // Combines the five field hashes with the usual multiplier of 31, in the same order as
        // equals, so equal styles produce equal hashes. A null shape, text style, transform or
        // padding would throw here.
        return ((((this.shape.hashCode() * 31 + Color.s(this.backgroundColor)) * 31 + this.textStyle.hashCode()) * 31 + this.textTransform.hashCode()) * 31) + this.contentPadding.hashCode();
    }

    @Override
    public String toString() {
        return "BridgeButtonBlockStyle(shape=" + this.shape + ", backgroundColor=" + Color.t(this.backgroundColor) + ", textStyle=" + this.textStyle + ", textTransform=" + this.textTransform + ", contentPadding=" + this.contentPadding + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The default uses a rectangle shape and the theme's primary colour as background. Its
         * text style is built from the theme's button typography and text colour. It uses
         * IdentityTransform, so titles show unchanged, and a 16 dp padding value. Because
         * IdentityTransform is one shared instance, two defaults built under the same theme
         * compare equal.
         */
        public final ButtonBlockStyle defaultStyle(Composer composer, int changed) {
            // This replaceable group must be closed before returning; the endReplaceableGroup just
            // before the return pairs with it.
            composer.startReplaceableGroup(-1176569232);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1176569232, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeButtonBlockStyle.Companion.default (BridgeButtonBlockLayout.kt:34)");
            }

            ButtonBlockStyle style = new ButtonBlockStyle(RectangleShapeKt.getRectangleShape(),
                    BridgeTheme.INSTANCE.getColors(composer, 6).getPrimaryColor(),
                    TextStyle.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getButton(),
                            BridgeTheme.INSTANCE.getColors(composer, 6).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    IdentityTransform.INSTANCE,
                    PaddingKt.a(androidx.compose.ui.unit.DpKt.getDp(16)),
                    (DefaultConstructorMarker) null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // Closing the group after the trace end keeps the start and end calls properly nested.
            composer.endReplaceableGroup();
            return style;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
