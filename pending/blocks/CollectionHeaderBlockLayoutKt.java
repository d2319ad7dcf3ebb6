package blocks;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import compose.BlockScope;
import app.poll.BridgeTheme;

import e0.f1_2;

import i0.l1_2;

import u1.j0_2;

import x.k0_2;

/**
 * Renders a collection header as a single line of text, indented by the block's level.
 */
public abstract class CollectionHeaderBlockLayoutKt {
    public static final void CollectionHeaderBlockLayout(
            final BlockScope scope,
            final ContentBlock.CollectionHeaderBlock block,
            t0.g_2 modifier,
            final CollectionHeaderBlockStyle style,
            i0.j_2 $composer,
            final int $changed,
            final int $default
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        i0.j_2 $composer2 = $composer.p(1499485666);
        // Bits 4 and 8 of $default select t0.g_2.w and the theme's header style when the caller
        // left those arguments out.
        t0.g_2 modifier2 = ($default & 4) != 0 ? t0.g_2.w : modifier;
        CollectionHeaderBlockStyle style2 = ($default & 8) != 0 ? BridgeTheme.INSTANCE.getStyles($composer2, 6).getCollectionHeaderBlockStyle() : style;
        if (i0.l_2.M()) {
            i0.l_2.X(1499485666, $changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeCollectionHeaderBlockLayout (BridgeCollectionHeaderBlockLayout.kt:34)");
        }
        // A null title is rendered as empty text rather than being skipped.
        String title = block.getTitle();
        f1_2.b(
                title == null ? "" : title,
                k0_2.m(modifier2, h2.g_2.l(block.getLevel() * 16), 0.0f, h2.g_2.l(16), 0.0f, 10, null),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                block.isTopCollectionHeader()
                        ? style2.getTopHeaderTextStyle()
                        : j0_2.c(style2.getHeaderTextStyle(), 0L, h2.q_2.c(22), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262141, null),
                $composer2,
                0, 0, 32764
        );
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
                    // Because $default is passed unchanged, omitted arguments are resolved from
                    // the defaults again rather than reusing modifier2 and style2.
                    CollectionHeaderBlockLayoutKt.CollectionHeaderBlockLayout(scope, block, modifier2, style2, composer,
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
