package blocks;

import androidx.compose.ui.platform.l3_2;
import androidx.compose.ui.platform.s0_2;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import compose.BlockScope;

import i0.i2_2;
import i0.l1_2;
import i0.n1_2;

import x.k0_2;

/**
 * Renders a collection block's nested content inside a box, indented by the block's nesting level.
 */
public abstract class CollectionContentBlockLayoutKt {

    public static final void CollectionContentBlockLayout(BlockScope receiver,
            ContentBlock.CollectionContentBlock block, t0.g_2 modifier, i0.j_2 $composer,
            int $changed, int $default) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        i0.j_2 $composer2 = $composer.p(1940549012);
        // Bit 4 of $default means no modifier was given, so t0.g_2.w is used.
        t0.g_2 modifier2 = ($default & 4) != 0 ? t0.g_2.w : modifier;
        if (i0.l_2.M()) {
            i0.l_2.X(1940549012, $changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeCollectionContentBlockLayout (BridgeCollectionContentBlockLayout.kt:11)");
        }
        int i = ($changed >> 6) & 14;
        $composer2.e(733328855);
        t0.b_2 contentAlignment = t0.b_2.a.l();
        int policyChanged = i >> 3;
        m1.f0_2 boxMeasurePolicy = x.h_2.h(contentAlignment, false, $composer2, (policyChanged & 112) | (policyChanged & 14));
        $composer2.e(-1323940314);
        h2.d_2 density = (h2.d_2) $composer2.v(s0_2.d());
        h2.o_2 layoutDirection = (h2.o_2) $composer2.v(s0_2.g());
        l3_2 viewConfiguration = (l3_2) $composer2.v(s0_2.i());
        o1.f_2.a_2 companion2 = o1.f_2.u;
        kotlin.jvm.functions.Function0 constructor = companion2.a();
        kotlin.jvm.functions.Function3 materializerOf = m1.w_2.a(modifier2);
        int materializedChanged = (i << 3 & 0x70) << 9 & 0x1c00 | 6;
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
        i2_2.b(updater, boxMeasurePolicy, companion2.d());
        i2_2.b(updater, density, companion2.b());
        i2_2.b(updater, layoutDirection, companion2.c());
        i2_2.b(updater, viewConfiguration, companion2.f());
        $composer2.h();
        materializerOf.L(n1_2.a(n1_2.b($composer2)), $composer2, materializedChanged >> 3 & 0x70);
        $composer2.e(2058660585);
        $composer2.e(-2137368960);
        if ((materializedChanged >> 9 & 0xe & 0xb) == 2 && $composer2.s()) {
            $composer2.A();
        } else {
            x.j_2 boxScope = x.j_2.a;
            if (((i >> 6 & 0x70 | 6) & 0x51) == 16 && $composer2.s()) {
                $composer2.A();
            } else {
                // The first padding value is block.getLevel() * 16 + 16 dp: level 0 gives 16 and
                // level 2 gives 48. This is always 16 more than a header at the same level, so
                // content sits inside its header. The third value is a fixed 16.
                BridgeBlockLayout.renderBlock(receiver, block.getContent(),
                        k0_2.m(t0.g_2.w, h2.g_2.l(block.getLevel() * 16 + 16), 0.0f, h2.g_2.l(16), 0.0f, 10, null),
                        null, $composer2, $changed & 0xe | 0x40, 8);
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
        l1_2 lastScreen = $composer2.y();
        if (lastScreen != null) {
            // Lets the runtime recompose this layout with the same arguments
            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Recompose() {
                    super(2);
                }

                public final void content(i0.j_2 composer, int changed) {
                    // The unchanged $default makes a recomposition fall back to t0.g_2.w again
                    // whenever bit 4 was set.
                    CollectionContentBlockLayoutKt.CollectionContentBlockLayout(receiver, block, modifier2, composer,
                            $changed | 1, $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    content((i0.j_2) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            lastScreen.a(new Recompose());
        }
    }
}
