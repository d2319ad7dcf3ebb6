/*
 * Renders a collection content block's inner content inside one top-start box, indented by the
 * block's nesting level. CollectionContentBlockLayout opens a restart group and creates or reuses
 * a single layout node. It writes the box measure policy and three composition-local values onto
 * that node, applies the resolved modifier, then hands block.getContent() to
 * BridgeBlockLayout.renderBlock as the only child. Groups and node are closed in reverse order of
 * opening, and a Recompose lambda is registered last.
 */
package blocks;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import app.poll.BlockScope;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.foundation.layout.PaddingKt;

public abstract class CollectionContentBlockLayoutKt {

    /**
     * receiver is checked under the name scope and passed on to renderBlock. Only bit 4 of
     * $default is read, and modifier ends up on the outer box rather than on the rendered content.
     */
    public static final void CollectionContentBlockLayout(BlockScope receiver,
            ContentBlock.CollectionContentBlock block, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer $composer,
            int $changed, int $default) {
        // Both null checks run before startRestartGroup, so a null scope or block throws without
        // leaving a group open on the composer.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(1940549012);
        // Bit 4 of $default means no modifier was given, so androidx.compose.ui.Modifier.Companion is used.
        androidx.compose.ui.Modifier modifier2 = ($default & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1940549012, $changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeCollectionContentBlockLayout (BridgeCollectionContentBlockLayout.kt:11)");
        }
        // i keeps bits 7 to 9 of $changed, moved down to bits 1 to 3, so it lies between 0 and 14.
        int i = ($changed >> 6) & 14;
        $composer2.startReplaceableGroup(733328855);
        androidx.compose.ui.Alignment contentAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
        int policyChanged = i >> 3;
        androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer2, (policyChanged & 112) | (policyChanged & 14));
        $composer2.startReplaceableGroup(-1323940314);
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) $composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
        androidx.compose.ui.node.ComposeUiNode.Companion companion2 = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = companion2.getConstructor();
        kotlin.jvm.functions.Function3 materializerOf = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier2);
        int materializedChanged = (i << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!($composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        $composer2.startReusableNode();
        // On first composition getInserting is true and a new node is built from the ComposeUiNode
        // constructor. On recomposition useNode takes over the existing node, and the four
        // Updater.b calls then refresh its properties in place.
        if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
        } else {
            $composer2.useNode();
        }
        $composer2.disableReusing();
        androidx.compose.runtime.Composer updater = Updater.a($composer2);
        Updater.b(updater, boxMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.b(updater, density, companion2.getSetDensity());
        Updater.b(updater, layoutDirection, companion2.getSetLayoutDirection());
        Updater.b(updater, viewConfiguration, companion2.getSetViewConfiguration());
        $composer2.enableReusing();
        materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, materializedChanged >> 3 & 0x70);
        $composer2.startReplaceableGroup(2058660585);
        $composer2.startReplaceableGroup(-2137368960);
        if ((materializedChanged >> 9 & 0xe & 0xb) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            if (((i >> 6 & 0x70 | 6) & 0x51) == 16 && $composer2.getSkipping()) {
                $composer2.skipToGroupEnd();
            } else {
                // The rendered content gets a fresh Modifier.Companion, since modifier2 already
                // sits on the box. The first dp argument to PaddingKt.m is block.getLevel() * 16 +
                // 16, so level 0 gives 16 and level 2 gives 48, while the third is fixed at 16.
                // The flags keep bits 1 to 3 of $changed and add bit 6.
                BridgeBlockLayout.renderBlock(receiver, block.getContent(),
                        PaddingKt.m(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(block.getLevel() * 16 + 16), 0.0f, androidx.compose.ui.unit.DpKt.getDp(16), 0.0f, 10, null),
                        null, $composer2, $changed & 0xe | 0x40, 8);
            }
        }
        // The two content groups close first, then endNode finishes the box node, then the node
        // group and the box group close. Removing or reordering any of these leaves the composer's
        // groups unbalanced.
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when the runtime keeps no restart scope for this call, and
        // then no Recompose lambda is registered.
        ScopeUpdateScope lastScreen = $composer2.endRestartGroup();
        if (lastScreen != null) {
            // Lets the runtime recompose this layout with the same arguments
            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Recompose() {
                    super(2);
                }

                public final void content(androidx.compose.runtime.Composer composer, int changed) {
                    // The unchanged $default makes a recomposition fall back to androidx.compose.ui.Modifier.Companion again
                    // whenever bit 4 was set.
                    CollectionContentBlockLayoutKt.CollectionContentBlockLayout(receiver, block, modifier2, composer,
                            $changed | 1, $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    // The runtime calls invoke with boxed arguments, so changed is unboxed through
                    // Number, and Unit is returned to satisfy the Function2 contract.
                    content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            lastScreen.updateScope(new Recompose());
        }
    }
}
