/*
 * Draws a collection header block's title as a single text element, indented by the block's level
 * and styled by whether the block is the top header. The caller's modifier and style apply unless
 * $default selects the defaults. A Recompose lambda is registered at the end so the runtime can
 * rerun the call with the same scope, block, modifier and style.
 */
package blocks;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import app.poll.BlockScope;
import app.poll.BridgeTheme;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.PaddingKt;

public abstract class CollectionHeaderBlockLayoutKt {
    public static final void CollectionHeaderBlockLayout(
            final BlockScope scope,
            final ContentBlock.CollectionHeaderBlock block,
            androidx.compose.ui.Modifier modifier,
            final CollectionHeaderBlockStyle style,
            androidx.compose.runtime.Composer $composer,
            final int $changed,
            final int $default
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(1499485666);
        // Bits 4 and 8 of $default select androidx.compose.ui.Modifier.Companion and the theme's header style when the caller
        // left those arguments out.
        androidx.compose.ui.Modifier modifier2 = ($default & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
        // getStyles is read only when bit 8 is set, so a caller that passes its own style reads
        // nothing from the theme here.
        CollectionHeaderBlockStyle style2 = ($default & 8) != 0 ? BridgeTheme.INSTANCE.getStyles($composer2, 6).getCollectionHeaderBlockStyle() : style;
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1499485666, $changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeCollectionHeaderBlockLayout (BridgeCollectionHeaderBlockLayout.kt:34)");
        }
        String title = block.getTitle();
        // A null title is shown as an empty string. The padding is added to modifier2, with
        // block.getLevel() * 16 as the first dp argument to PaddingKt.m, so level 0 gives 0 and
        // level 3 gives 48, and with a fixed 16 as the third. A top header uses
        // getTopHeaderTextStyle as is, while any other header passes getHeaderTextStyle through
        // TextStyle.c with getSp(22) as its second argument.
        TextKt.b(
                title == null ? "" : title,
                PaddingKt.m(modifier2, androidx.compose.ui.unit.DpKt.getDp(block.getLevel() * 16), 0.0f, androidx.compose.ui.unit.DpKt.getDp(16), 0.0f, 10, null),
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
                        : TextStyle.c(style2.getHeaderTextStyle(), 0L, androidx.compose.ui.unit.TextUnitKt.getSp(22), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262141, null),
                $composer2,
                0, 0, 32764
        );
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // When endRestartGroup returns null, no Recompose lambda is attached for this call.
        ScopeUpdateScope lastScreen = $composer2.endRestartGroup();
        if (lastScreen != null) {
            // Lets the runtime recompose this layout with the same arguments
            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Recompose() {
                    super(2);
                }

                public final void content(androidx.compose.runtime.Composer composer, int changed) {
                    // modifier2 and style2 go back in with the same $default, so when bits 4 or 8
                    // are set the defaults are looked up again on each rerun.
                    CollectionHeaderBlockLayoutKt.CollectionHeaderBlockLayout(scope, block, modifier2, style2, composer,
                            $changed | 1, $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            lastScreen.updateScope(new Recompose());
        }
    }
}
