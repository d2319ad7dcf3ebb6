package blocks;

import u1.j0_2;

import x.k0_2;
import x.m0_2;

import y0.g2_2;
import y0.i1_2;
import y0.m2_2;

import app.poll.BridgeTheme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import i0.j_2;
import i0.l_2;

public final class ButtonBlockStyle {
    public static final Companion Companion = new Companion(null);
    private final m2_2 shape;
    private final long backgroundColor;
    private final j0_2 textStyle;
    private final Function1 textTransform;
    private final m0_2 contentPadding;

    private ButtonBlockStyle(m2_2 shape, long backgroundColor, j0_2 textStyle, Function1 textTransform, m0_2 contentPadding) {
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.textTransform = textTransform;
        this.contentPadding = contentPadding;
    }

    public ButtonBlockStyle(m2_2 shape, long backgroundColor, j0_2 textStyle, Function1 textTransform, m0_2 contentPadding, DefaultConstructorMarker marker) {
        this(shape, backgroundColor, textStyle, textTransform, contentPadding);
    }

    public static ButtonBlockStyle copy$default(ButtonBlockStyle style, m2_2 shape, long backgroundColor, j0_2 textStyle, Function1 textTransform, m0_2 contentPadding, int mask, Object unused) {
        m2_2 newShape = shape;
        if ((mask & 1) != 0) {
            newShape = style.shape;
        }

        long newBackgroundColor = backgroundColor;
        if ((mask & 2) != 0) {
            newBackgroundColor = style.backgroundColor;
        }

        j0_2 newTextStyle = textStyle;
        if ((mask & 4) != 0) {
            newTextStyle = style.textStyle;
        }

        Function1 newTextTransform = textTransform;
        if ((mask & 8) != 0) {
            newTextTransform = style.textTransform;
        }

        m0_2 newContentPadding = contentPadding;
        if ((mask & 16) != 0) {
            newContentPadding = style.contentPadding;
        }

        return style.copy(newShape, newBackgroundColor, newTextStyle, newTextTransform, newContentPadding);
    }

    public final ButtonBlockStyle copy(m2_2 shape, long backgroundColor, j0_2 textStyle, Function1 textTransform, m0_2 contentPadding) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        Intrinsics.checkNotNullParameter(textTransform, "textTransform");
        Intrinsics.checkNotNullParameter(contentPadding, "contentPadding");
        return new ButtonBlockStyle(shape, backgroundColor, textStyle, textTransform, contentPadding, (DefaultConstructorMarker) null);
    }

    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    public final m0_2 getContentPadding() {
        return this.contentPadding;
    }

    public final m2_2 getShape() {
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
            if (!Intrinsics.areEqual(this.shape, that.shape)) {
                return false;
            } else if (!i1_2.m(this.backgroundColor, that.backgroundColor)) {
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

    public final j0_2 getTextStyle() {
        return this.textStyle;
    }

    public final Function1 getTextTransform() {
        return this.textTransform;
    }

    @Override
    public int hashCode() {
        return ((((this.shape.hashCode() * 31 + i1_2.s(this.backgroundColor)) * 31 + this.textStyle.hashCode()) * 31 + this.textTransform.hashCode()) * 31) + this.contentPadding.hashCode();
    }

    @Override
    public String toString() {
        return "BridgeButtonBlockStyle(shape=" + this.shape + ", backgroundColor=" + i1_2.t(this.backgroundColor) + ", textStyle=" + this.textStyle + ", textTransform=" + this.textTransform + ", contentPadding=" + this.contentPadding + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final ButtonBlockStyle defaultStyle(j_2 composer, int changed) {
            composer.e(-1176569232);
            if (l_2.M()) {
                l_2.X(-1176569232, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeButtonBlockStyle.Companion.default (BridgeButtonBlockLayout.kt:34)");
            }

            ButtonBlockStyle style = new ButtonBlockStyle(g2_2.a(),
                    BridgeTheme.INSTANCE.getColors(composer, 6).getPrimaryColor(),
                    j0_2.c(BridgeTheme.INSTANCE.getTypography(composer, 6).getButton(),
                            BridgeTheme.INSTANCE.getColors(composer, 6).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    IdentityTransform.INSTANCE,
                    k0_2.a(h2.g_2.l(16)),
                    (DefaultConstructorMarker) null);
            if (l_2.M()) {
                l_2.W();
            }

            composer.M();
            return style;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
