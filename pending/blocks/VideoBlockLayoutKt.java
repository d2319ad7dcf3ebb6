package blocks;

import actions.BridgeAction;

import androidx.compose.ui.platform.l3_2;
import androidx.compose.ui.platform.s0_2;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import compose.BlockScope;
import compose.BridgeActionHandler;
import compose.BridgeDrawables;
import app.poll.BridgeTheme;
import compose.TextTransformKt;

import e0.f1_2;
import e0.j0_2;

import i0.i2_2;
import i0.l1_2;
import i0.n1_2;

import kotlin.Unit;

import sponsors.SponsorsLayoutKt;

import util.DurationFormatter;

import x.u0_2;
import x.x0_2;

import y0.m2_2;

/**
 * Draws a video block as a column: an optional title, a clickable card holding the thumbnail, a
 * scrim, a play icon, the duration and an optional caption, then an optional sponsor row.
 */
public abstract class VideoBlockLayoutKt {
    public static final void VideoBlockLayout(BlockScope receiver, ContentBlock.VideoBlock block, t0.g_2 modifier,
            VideoBlockStyle style, i0.j_2 $composer, int $changed, int $default) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        i0.j_2 $composer2 = $composer.p(807757674);
        // Bit 4 of $default means the caller passed no modifier, so t0.g_2.w is used. Bit 8,
        // checked below, means the theme's video block style is used.
        t0.g_2 modifier2 = ($default & 4) != 0 ? t0.g_2.w : modifier;
        VideoBlockStyle style2;
        int $dirty;
        if (($default & 8) != 0) {
            style2 = BridgeTheme.INSTANCE.getStyles($composer2, 6).getVideoBlockStyle();
            // -7169 is ~0x1C00. It clears bits 10 to 12 of $changed, the bits kept for the style
            // argument, because the style now comes from the theme rather than from the caller.
            $dirty = $changed & -7169;
        } else {
            style2 = style;
            $dirty = $changed;
        }
        if (i0.l_2.M()) {
            i0.l_2.X(807757674, $dirty, -1,
                    "com.cysanix.bridge.ui.compose.blocks.BridgeVideoBlockLayout (BridgeVideoBlockLayout.kt:69)");
        }
        // The formatted duration is remembered per block
        $composer2.e(1157296644);
        // The duration string is rebuilt only when block differs from the one remembered last
        // time, or when the slot still holds the i0.j_2.a.a() value.
        boolean blockChanged = $composer2.P(block);
        Object cached = $composer2.f();
        if (blockChanged || cached == i0.j_2.a.a()) {
            cached = DurationFormatter.format(block.getMsDuration());
            $composer2.H(cached);
        }
        $composer2.M();
        String duration = (String) cached;
        // Moves the modifier's bits down by 6 into the 0xe slot. For example, $dirty 0x180 gives
        // 0x6.
        int columnChanged = $dirty >> 6 & 0xe;
        $composer2.e(-483455358);
        x.d_2.l_2 verticalArrangement = x.d_2.a.h();
        t0.b_2.a_2 alignments = t0.b_2.a;
        t0.b_2.b_3 horizontalAlignment = alignments.h();
        int policyChanged = columnChanged >> 3;
        m1.f0_2 columnMeasurePolicy = x.n_2.a(verticalArrangement, horizontalAlignment, $composer2,
                policyChanged & 0x70 | policyChanged & 0xe);
        $composer2.e(-1323940314);
        h2.d_2 density = (h2.d_2) $composer2.v(s0_2.d());
        h2.o_2 layoutDirection = (h2.o_2) $composer2.v(s0_2.g());
        l3_2 viewConfiguration = (l3_2) $composer2.v(s0_2.i());
        o1.f_2.a_2 factory = o1.f_2.u;
        kotlin.jvm.functions.Function0 constructor = factory.a();
        kotlin.jvm.functions.Function3 materializerOf = m1.w_2.a(modifier2);
        int materializedChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!($composer2.w() instanceof i0.e_2)) {
            i0.h_2.c();
        }
        $composer2.r();
        if ($composer2.m()) {
            $composer2.t(constructor);
        } else {
            $composer2.G();
        }
        $composer2.u();
        i0.j_2 updater = i2_2.a($composer2);
        // Each value read from s0_2 above goes to its own factory setter (d, b, c, f). Swapping a
        // pair would assign the value to the wrong property.
        i2_2.b(updater, columnMeasurePolicy, factory.d());
        i2_2.b(updater, density, factory.b());
        i2_2.b(updater, layoutDirection, factory.c());
        i2_2.b(updater, viewConfiguration, factory.f());
        $composer2.h();
        materializerOf.L(n1_2.a(n1_2.b($composer2)), $composer2, materializedChanged >> 3 & 0x70);
        $composer2.e(2058660585);
        $composer2.e(-1163856341);
        if ((materializedChanged >> 9 & 0xe & 0xb) == 2 && $composer2.s()) {
            $composer2.A();
        } else {
            x.o_2 columnScope = x.p_2.a;
            int scopeChanged = columnChanged >> 6 & 0x70 | 6;
            if ((((scopeChanged & 0xe) == 0 ? scopeChanged | ($composer2.P(columnScope) ? 4 : 2) : scopeChanged)
                    & 0x5b) == 18 && $composer2.s()) {
                $composer2.A();
            } else {
                $composer2.e(-1596153800);
                // Only a null title is left out. An empty string still emits the text and the 8 dp
                // gap below it.
                if (block.getTitle() != null) {
                    String title = block.getTitle();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(title);
                    f1_2.b(TextTransformKt.applyTextTransform(title, style2.getTitleTextTransform(), $composer2, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            style2.getTitleTextStyle(), $composer2, 0, 0, 32766);
                    x0_2.a(u0_2.n(t0.g_2.w, h2.g_2.l(8)), $composer2, 6);
                }
                $composer2.M();
                // Opens the video when the card is clicked
                final class OnVideoClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    OnVideoClick() {
                        super(0);
                    }

                    public final void run() {
                        // If from(block) gives null, the click does nothing.
                        BridgeAction.Video action = BridgeAction.Video.Companion.from(block);
                        if (action != null) {
                            BridgeActionHandler.INSTANCE.handle(action);
                        }
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                OnVideoClick onClick = new OnVideoClick();
                // The card's shape and colour come from style2, so a theme style and a caller's
                // style are treated the same way.
                m2_2 cardShape = style2.getCardShape();
                long cardColor = style2.getCardColor();
                final class CardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                    CardContent() {
                        super(2);
                    }

                    public final void content(i0.j_2 composer, int changed) {
                        if ((changed & 0xb) == 2 && composer.s()) {
                            composer.A();
                        } else {
                            if (i0.l_2.M()) {
                                i0.l_2.X(1738266510, changed, -1,
                                        "com.cysanix.bridge.ui.compose.blocks.BridgeVideoBlockLayout.<anonymous>.<anonymous> (BridgeVideoBlockLayout.kt:87)");
                            }
                            composer.e(-483455358);
                            t0.g_2.a_2 modifierCompanion = t0.g_2.w;
                            x.d_2.l_2 innerArrangement = x.d_2.a.h();
                            t0.b_2.a_2 innerAlignments = t0.b_2.a;
                            m1.f0_2 innerColumnPolicy = x.n_2.a(innerArrangement, innerAlignments.h(), composer, 0);
                            composer.e(-1323940314);
                            h2.d_2 columnDensity = (h2.d_2) composer.v(s0_2.d());
                            h2.o_2 columnLayoutDirection = (h2.o_2) composer.v(s0_2.g());
                            l3_2 columnViewConfiguration = (l3_2) composer.v(s0_2.i());
                            o1.f_2.a_2 nodeFactory = o1.f_2.u;
                            kotlin.jvm.functions.Function0 columnConstructor = nodeFactory.a();
                            kotlin.jvm.functions.Function3 columnMaterializer = m1.w_2.a(modifierCompanion);
                            if (!(composer.w() instanceof i0.e_2)) {
                                i0.h_2.c();
                            }
                            composer.r();
                            if (composer.m()) {
                                composer.t(columnConstructor);
                            } else {
                                composer.G();
                            }
                            composer.u();
                            i0.j_2 columnUpdater = i2_2.a(composer);
                            i2_2.b(columnUpdater, innerColumnPolicy, nodeFactory.d());
                            i2_2.b(columnUpdater, columnDensity, nodeFactory.b());
                            i2_2.b(columnUpdater, columnLayoutDirection, nodeFactory.c());
                            i2_2.b(columnUpdater, columnViewConfiguration, nodeFactory.f());
                            composer.h();
                            columnMaterializer.L(n1_2.a(n1_2.b(composer)), composer, 0);
                            composer.e(2058660585);
                            composer.e(-1163856341);
                            x.p_2 innerColumnScope = x.p_2.a;
                            composer.e(733328855);
                            // The thumbnail, scrim, icon and duration share this box and are
                            // placed by alignment, not by stacking.
                            m1.f0_2 boxPolicy = x.h_2.h(innerAlignments.l(), false, composer, 0);
                            composer.e(-1323940314);
                            h2.d_2 boxDensity = (h2.d_2) composer.v(s0_2.d());
                            h2.o_2 boxLayoutDirection = (h2.o_2) composer.v(s0_2.g());
                            l3_2 boxViewConfiguration = (l3_2) composer.v(s0_2.i());
                            kotlin.jvm.functions.Function0 boxConstructor = nodeFactory.a();
                            kotlin.jvm.functions.Function3 boxMaterializer = m1.w_2.a(modifierCompanion);
                            if (!(composer.w() instanceof i0.e_2)) {
                                i0.h_2.c();
                            }
                            composer.r();
                            if (composer.m()) {
                                composer.t(boxConstructor);
                            } else {
                                composer.G();
                            }
                            composer.u();
                            i0.j_2 boxUpdater = i2_2.a(composer);
                            i2_2.b(boxUpdater, boxPolicy, nodeFactory.d());
                            i2_2.b(boxUpdater, boxDensity, nodeFactory.b());
                            i2_2.b(boxUpdater, boxLayoutDirection, nodeFactory.c());
                            i2_2.b(boxUpdater, boxViewConfiguration, nodeFactory.f());
                            composer.h();
                            boxMaterializer.L(n1_2.a(n1_2.b(composer)), composer, 0);
                            composer.e(2058660585);
                            composer.e(-2137368960);
                            x.i_2 boxScope = x.j_2.a;
                            t0.g_2 thumbnailModifier = u0_2.m(modifierCompanion, 0.0F, 1, null);
                            String videoThumbnail = block.getVideoThumbnail();
                            m1.f_2 contentScale = m1.f_2.a.c();
                            // The image source is block.getVideoThumbnail(). Its width follows
                            // thumbnailModifier.
                            ql.a_2.a(thumbnailModifier, null, videoThumbnail, null, null, false, true,
                                    new pl.b_2(null, null, contentScale, 0.0F, null, 26, null), null, composer,
                                    pl.b_2.f << 21 | 0x180006, 314);
                            // The scrim is 120 dp tall and painted with style2's scrim gradient.
                            // It comes after the thumbnail in the same box, so it is laid over it.
                            x.h_2.a(u.i_2.b(u0_2.n(u0_2.m(boxScope.c(modifierCompanion, innerAlignments.a()), 0.0F, 1,
                                    null), h2.g_2.l(120)), style2.getScrimGradient(), null, 0.0F, 6, null), composer, 0);
                            b1.d_2 playIcon = r1.c_2.d(BridgeDrawables.playIcon, composer, 0);
                            t0.g_2 iconModifier = boxScope.c(modifierCompanion, innerAlignments.c());
                            // Both the play icon and the duration text use this 16 dp inset. The
                            // icon itself is 48 dp.
                            float padding = 16;
                            j0_2.a(playIcon, null, u0_2.q(x.k0_2.i(iconModifier, h2.g_2.l(padding)), h2.g_2.l(48)),
                                    style2.getPlayIconColor(), composer, 56, 0);
                            // A null duration is shown as empty text, so the duration slot still
                            // takes part in layout.
                            String durationText = duration == null ? "" : duration;
                            u1.j0_2 durationTextStyle = style2.getDurationTextStyle();
                            f1_2.b(durationText, x.k0_2.i(boxScope.c(modifierCompanion, innerAlignments.b()),
                                    h2.g_2.l(padding)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    null, durationTextStyle, composer, 0, 0, 32764);
                            // Closes the box in reverse order of its opening calls. The same
                            // five-step close later ends the inner column and, at the end of the
                            // method, the outer column. Keep the counts paired when editing.
                            composer.M();
                            composer.M();
                            composer.N();
                            composer.M();
                            composer.M();
                            String caption = block.getCaption();
                            // A null caption adds nothing. A non-null caption is shown only when
                            // kotlin.text.StringsKt.isBlank(caption) is false, with 16 dp inset and full width.
                            if (caption != null && !kotlin.text.StringsKt.isBlank(caption)) {
                                t0.g_2 captionModifier = x.k0_2.i(u0_2.m(modifierCompanion, 0.0F, 1, null),
                                        h2.g_2.l(16));
                                String captionText = block.getCaption();
                                f1_2.b(captionText == null ? "" : captionText, captionModifier, 0L, 0L, null, null,
                                        null, 0L, null, null, 0L, 0, false, 0, null, style2.getDescriptionTextStyle(),
                                        composer, 48, 0, 32764);
                            }
                            composer.M();
                            composer.M();
                            composer.N();
                            composer.M();
                            composer.M();
                            if (i0.l_2.M()) {
                                i0.l_2.W();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        content((i0.j_2) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // 1738266510 is also the key the card content uses in its own trace call.
                p0.a_2 content = p0.c_2.b($composer2, 1738266510, true, new CardContent());
                e0.e_2.b(onClick, null, false, cardShape, cardColor, 0L, null, 0.0F, null, content, $composer2,
                        805306368, 486);
                // The sponsor is wrapped into a one-element list for SponsorsLayout and placed
                // with 8 dp padding using the column's g() alignment.
                Sponsor sponsor = block.getSponsor();
                if (sponsor != null) {
                    SponsorsLayoutKt.SponsorsLayout(columnScope.b(u0_2.z(x.k0_2.i(t0.g_2.w, h2.g_2.l(8)), null,
                            false, 3, null), alignments.g()), kotlin.collections.CollectionsKt.listOf(sponsor),
                            BridgeTheme.INSTANCE.getTypography($composer2, 6).getCaption(), $composer2, 64, 0);
                }
            }
        }
        $composer2.M();
        $composer2.M();
        $composer2.N();
        $composer2.M();
        $composer2.M();
        if (i0.l_2.M()) {
            i0.l_2.W();
        }
        l1_2 restartScope = $composer2.y();
        if (restartScope != null) {
            // Lets the runtime recompose this layout with the same arguments
            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Recompose() {
                    super(2);
                }

                public final void content(i0.j_2 composer, int changed) {
                    // $default is passed on unchanged, so on recomposition bits 4 and 8 again
                    // select t0.g_2.w and the theme style instead of modifier2 and style2.
                    VideoBlockLayoutKt.VideoBlockLayout(receiver, block, modifier2, style2, composer, $changed | 1,
                            $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    content((i0.j_2) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new Recompose());
        }
    }
}
