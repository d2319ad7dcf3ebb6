package blocks;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import e0.f1_2;
import e0.j0_2;

import ei.BridgeLinkHandler;

import i0.i2_2;
import i0.l1_2;
import i0.n1_2;

import kotlin.Unit;

import app.poll.BlockScope;
import app.poll.BridgeDrawables;
import app.poll.BridgeTheme;
import app.poll.TextTransformer;

import x.u0_2;
import x.x0_2;

import y0.i1_2;
import y0.m2_2;

import app.bridge.ui.SponsorLayout;

/**
 * Draws an image block as a column. It holds an optional title, then a card with the image, an
 * optional link icon and an optional caption, then an optional sponsor row.
 */
public abstract class BridgeImageBlockLayout {
    /**
     * Bit 4 of defaults means no modifier was passed and bit 8 means no style was passed; each bit
     * is 1 shifted by the parameter's position. With a bit set, the matching argument is ignored
     * and a default is used. The number 1422795178 is shared with i0.l_2.X below.
     */
    public static final void ImageBlockLayout(final BlockScope scope, final ContentBlock.ImageBlock block, t0.g_2 modifier, BridgeImageBlockStyle style, i0.j_2 composer, final int changed, final int defaults) {
        t0.g_2 actualModifier;
        BridgeImageBlockStyle actualStyle;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        i0.j_2 startComposer = composer.p(1422795178);
        if ((defaults & 4) != 0) {
            actualModifier = t0.g_2.w;
        } else {
            actualModifier = modifier;
        }
        int i3;
        // With no style passed, the theme's image block style is used and changed is masked with
        // -7169 before anything further reads it.
        if ((defaults & 8) != 0) {
            actualStyle = BridgeTheme.INSTANCE.getBlockStyles(startComposer, 6).getImageBlockStyle();
            i3 = changed & (-7169);
        } else {
            actualStyle = style;
            i3 = changed;
        }
        if (i0.l_2.M()) {
            i0.l_2.X(1422795178, i3, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeImageBlockLayout (BridgeImageBlockLayout.kt:58)");
        }
        // A link counts as present if either the web link or the deep link is non-null. This flag
        // only decides whether the link icon is shown.
        boolean hasLink = block.getLink() != null || block.getDeepLink() != null;
        int i4 = (i3 >> 6) & 14;
        startComposer.e(-483455358);
        x.d_2.l_2 verticalArrangement = x.d_2.a.h();
        t0.b_2.a_2 alignment = t0.b_2.a;
        int i5 = i4 >> 3;
        m1.f0_2 measurePolicy = x.n_2.a(verticalArrangement, alignment.h(), startComposer, (i5 & 112) | (i5 & 14));
        startComposer.e(-1323940314);
        h2.d_2 density = (h2.d_2) startComposer.v(CompositionLocalsKt.d());
        h2.o_2 layoutDirection = (h2.o_2) startComposer.v(CompositionLocalsKt.g());
        ViewConfiguration viewConfiguration = (ViewConfiguration) startComposer.v(CompositionLocalsKt.i());
        o1.f_2.a_2 node = o1.f_2.u;
        kotlin.jvm.functions.Function0 factory = node.a();
        kotlin.jvm.functions.Function3 materialized = m1.w_2.a(actualModifier);
        int i6 = ((((i4 << 3) & 112) << 9) & 7168) | 6;
        if (!(startComposer.w() instanceof i0.e_2)) {
            i0.h_2.c();
        }
        startComposer.r();
        if (startComposer.m()) {
            startComposer.t(factory);
        } else {
            startComposer.G();
        }
        startComposer.u();
        i0.j_2 updater = i2_2.a(startComposer);
        i2_2.b(updater, measurePolicy, node.d());
        i2_2.b(updater, density, node.b());
        i2_2.b(updater, layoutDirection, node.c());
        i2_2.b(updater, viewConfiguration, node.f());
        startComposer.h();
        materialized.L(n1_2.a(n1_2.b(startComposer)), startComposer, (i6 >> 3) & 112);
        startComposer.e(2058660585);
        startComposer.e(-1163856341);
        if ((((i6 >> 9) & 14) & 11) == 2 && startComposer.s()) {
            startComposer.A();
        } else {
            x.o_2 columnScope = x.p_2.a;
            int i8 = ((i4 >> 6) & 112) | 6;
            if ((((i8 & 14) == 0 ? i8 | (startComposer.P(columnScope) ? 4 : 2) : i8) & 91) == 18 && startComposer.s()) {
                startComposer.A();
            } else {
                startComposer.e(2028901055);
                // The title getter is called twice. The "" fallback at the second call keeps the
                // argument non-null for TextTransformer.transform.
                if (block.getTitle() != null) {
                    String title = block.getTitle();
                    f1_2.b(TextTransformer.transform(title == null ? "" : title, actualStyle.getTitleTextTransform(), startComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, actualStyle.getTitleTextStyle(), startComposer, 0, 0, 32766);
                    x0_2.a(u0_2.n(t0.g_2.w, h2.g_2.l(8)), startComposer, 6);
                }
                startComposer.M();
                // Passes both link values to the shared click listener. Either or both may be
                // null, because this action is attached to the card whether or not hasLink is
                // true.
                final class OpenLinkAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    OpenLinkAction() {
                        super(0);
                    }

                    public final void openLink() {
                        BridgeLinkHandler.getLinkClickListener().invoke(block.getLink(), block.getDeepLink());
                    }

                    @Override
                    public Object invoke() {
                        openLink();
                        return Unit.INSTANCE;
                    }
                }
                OpenLinkAction linkAction = new OpenLinkAction();
                m2_2 shape = actualStyle.getShape();
                long backgroundColor = actualStyle.getBackgroundColor();
                // Final copies are needed because actualStyle is assigned more than once, so the
                // local class below cannot capture it directly.
                final BridgeImageBlockStyle imageStyle = actualStyle;
                final boolean clickable = hasLink;
                // Builds the card body: a box holding the image and an optional link icon, then
                // the caption.
                final class CardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                    CardContent() {
                        super(2);
                    }

                    public final void content(i0.j_2 composer2, int i9) {
                        if ((i9 & 11) == 2 && composer2.s()) {
                            composer2.A();
                            return;
                        }
                        if (i0.l_2.M()) {
                            i0.l_2.X(-1941663282, i9, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeImageBlockLayout.<anonymous>.<anonymous> (BridgeImageBlockLayout.kt:76)");
                        }
                        ContentBlock.ImageBlock imageBlock = block;
                        BridgeImageBlockStyle imageBlockStyle = imageStyle;
                        boolean showLinkIcon = clickable;
                        composer2.e(-483455358);
                        t0.g_2.a_2 modifierCompanion = t0.g_2.w;
                        x.d_2.l_2 columnArrangement = x.d_2.a.h();
                        t0.b_2.a_2 contentAlignment = t0.b_2.a;
                        m1.f0_2 columnPolicy = x.n_2.a(columnArrangement, contentAlignment.h(), composer2, 0);
                        composer2.e(-1323940314);
                        h2.d_2 columnDensity = (h2.d_2) composer2.v(CompositionLocalsKt.d());
                        h2.o_2 columnLayoutDirection = (h2.o_2) composer2.v(CompositionLocalsKt.g());
                        ViewConfiguration columnViewConfiguration = (ViewConfiguration) composer2.v(CompositionLocalsKt.i());
                        o1.f_2.a_2 uiNode = o1.f_2.u;
                        kotlin.jvm.functions.Function0 columnFactory = uiNode.a();
                        kotlin.jvm.functions.Function3 columnContent = m1.w_2.a(modifierCompanion);
                        if (!(composer2.w() instanceof i0.e_2)) {
                            i0.h_2.c();
                        }
                        composer2.r();
                        if (composer2.m()) {
                            composer2.t(columnFactory);
                        } else {
                            composer2.G();
                        }
                        composer2.u();
                        i0.j_2 columnUpdater = i2_2.a(composer2);
                        i2_2.b(columnUpdater, columnPolicy, uiNode.d());
                        i2_2.b(columnUpdater, columnDensity, uiNode.b());
                        i2_2.b(columnUpdater, columnLayoutDirection, uiNode.c());
                        i2_2.b(columnUpdater, columnViewConfiguration, uiNode.f());
                        composer2.h();
                        columnContent.L(n1_2.a(n1_2.b(composer2)), composer2, 0);
                        composer2.e(2058660585);
                        composer2.e(-1163856341);
                        x.p_2 columnScopeInstance = x.p_2.a;
                        composer2.e(733328855);
                        m1.f0_2 boxPolicy = x.h_2.h(contentAlignment.l(), false, composer2, 0);
                        composer2.e(-1323940314);
                        h2.d_2 boxDensity = (h2.d_2) composer2.v(CompositionLocalsKt.d());
                        h2.o_2 boxLayoutDirection = (h2.o_2) composer2.v(CompositionLocalsKt.g());
                        ViewConfiguration boxViewConfiguration = (ViewConfiguration) composer2.v(CompositionLocalsKt.i());
                        kotlin.jvm.functions.Function0 boxFactory = uiNode.a();
                        kotlin.jvm.functions.Function3 boxContent = m1.w_2.a(modifierCompanion);
                        if (!(composer2.w() instanceof i0.e_2)) {
                            i0.h_2.c();
                        }
                        composer2.r();
                        if (composer2.m()) {
                            composer2.t(boxFactory);
                        } else {
                            composer2.G();
                        }
                        composer2.u();
                        i0.j_2 boxUpdater = i2_2.a(composer2);
                        i2_2.b(boxUpdater, boxPolicy, uiNode.d());
                        i2_2.b(boxUpdater, boxDensity, uiNode.b());
                        i2_2.b(boxUpdater, boxLayoutDirection, uiNode.c());
                        i2_2.b(boxUpdater, boxViewConfiguration, uiNode.f());
                        composer2.h();
                        boxContent.L(n1_2.a(n1_2.b(composer2)), composer2, 0);
                        composer2.e(2058660585);
                        composer2.e(-2137368960);
                        x.i_2 boxScope = x.j_2.a;
                        t0.g_2 imageModifier = u0_2.p(u0_2.m(modifierCompanion, 0.0f, 1, null), h2.g_2.l(1), 0.0f, 2, null);
                        // Uses the thumbnail URL when present and falls back to the full image URL
                        // otherwise.
                        String thumbnailUrl = imageBlock.getThumbnailUrl();
                        if (thumbnailUrl == null) {
                            thumbnailUrl = imageBlock.getImageUrl();
                        }
                        ql.a_2.a(imageModifier, null, thumbnailUrl, null, null, false, true, new pl.b_2(null, null, m1.f_2.a.c(), 0.0f, null, 26, null), null, composer2, (pl.b_2.f << 21) | 0x180006, 314);
                        composer2.e(485291471);
                        // The icon is placed with boxScope.c at contentAlignment.k() and only when
                        // the block has a web link or a deep link.
                        if (showLinkIcon) {
                            int linkIcon = BridgeDrawables.linkIcon;
                            j0_2.a(r1.c_2.d(linkIcon, composer2, 0), null, boxScope.c(modifierCompanion, contentAlignment.k()), i1_2.b.e(), composer2, 3128, 0);
                        }
                        composer2.M();
                        composer2.M();
                        composer2.M();
                        composer2.N();
                        composer2.M();
                        composer2.M();
                        String caption = imageBlock.getCaption();
                        // The caption is skipped when it is null or when kotlin.text.StringsKt.isBlank returns true for
                        // it. It is re-read below with a "" fallback so f1_2.b always gets a
                        // non-null string.
                        if (!(caption == null || kotlin.text.StringsKt.isBlank(caption))) {
                            t0.g_2 captionModifier = x.k0_2.i(u0_2.m(modifierCompanion, 0.0f, 1, null), h2.g_2.l(16));
                            String caption2 = imageBlock.getCaption();
                            f1_2.b(caption2 == null ? "" : caption2, captionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, imageBlockStyle.getCaptionTextStyle(), composer2, 48, 0, 32764);
                        }
                        composer2.M();
                        composer2.M();
                        composer2.N();
                        composer2.M();
                        composer2.M();
                        if (i0.l_2.M()) {
                            i0.l_2.W();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o2) {
                        content((i0.j_2) o, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // The number -1941663282 must match the one passed to i0.l_2.X inside CardContent.
                p0.a_2 cardContent = p0.c_2.b(startComposer, -1941663282, true, new CardContent());
                actualStyle = imageStyle;
                // The card gets linkAction, the style's shape and background colour, and
                // cardContent as its body.
                e0.e_2.b(linkAction, null, false, shape, backgroundColor, 0L, null, 0.0f, null, cardContent, startComposer, 805306368, 486);
                Sponsor sponsor = block.getSponsor();
                // The sponsor row is drawn only when the block has a sponsor.
                if (sponsor != null) {
                    SponsorLayout.Sponsors(columnScope.b(u0_2.z(x.k0_2.i(t0.g_2.w, h2.g_2.l(8)), null, false, 3, null), alignment.g()), kotlin.collections.CollectionsKt.listOf(sponsor), BridgeTheme.INSTANCE.getTypography(startComposer, 6).getSubtitle(), startComposer, 64, 0);
                }
            }
        }
        startComposer.M();
        startComposer.M();
        startComposer.N();
        startComposer.M();
        startComposer.M();
        if (i0.l_2.M()) {
            i0.l_2.W();
        }
        l1_2 restartScope = startComposer.y();
        if (restartScope != null) {
            // actualModifier and actualStyle are assigned in branches, so they are not effectively
            // final. Final copies are needed for the Restart class to capture them.
            final t0.g_2 restartModifier = actualModifier;
            final BridgeImageBlockStyle restartStyle = actualStyle;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void recompose(i0.j_2 composer2, int i6) {
                    // Re-runs this function with the same arguments and changed | 1. Because
                    // defaults is passed unchanged, a defaulted modifier or style is resolved
                    // again on restart, so the theme style is re-read.
                    BridgeImageBlockLayout.ImageBlockLayout(scope, block, restartModifier, restartStyle, composer2, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((i0.j_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new Restart());
        }
    }
}
