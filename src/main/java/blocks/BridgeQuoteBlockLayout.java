/*
 * Builds a quote block as a Compose column. It takes the modifier and style either from the
 * arguments or, when bits in defaults are set, from defaults, with the style coming from
 * BridgeTheme's block styles. It then checks once whether the author and title are non-empty and
 * emits the column node with its children in order: the quote text, a spacer, the keyline box, the
 * optional author and title with their spacers, and the sponsor. Every composer start call is
 * closed by a matching end call in reverse order. The closing restart group registers a lambda
 * that calls quoteBlock again.
 */
package blocks;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import app.poll.BlockScope;
import app.poll.BridgeTheme;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import app.bridge.ui.SponsorLayoutKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class BridgeQuoteBlockLayout {
    /**
     * Lays out a quote block as a column: the quote text, a keyline, the optional
     * author and title, and the sponsor when there is one.
     */
    public static final void quoteBlock(BlockScope scope,
                                 ContentBlock.QuoteBlock block,
                                 Modifier modifier,
                                 BridgeQuoteBlockStyle style,
                                 androidx.compose.runtime.Composer composer,
                                 int changed,
                                 int defaults){
        // Kotlin null checks throw at once if scope or block is null; modifier and style may be
        // null because they are resolved below.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        Modifier resolvedModifier;
        BridgeQuoteBlockStyle resolvedStyle;
        // This restart group stays open until endRestartGroup at the bottom, and every group or
        // node opened in between must be closed before it in reverse order.
        composer = composer.startRestartGroup(-1783779512);
        // Bits in "defaults" mark parameters that take their default value
        if ((defaults & 4) != 0) {
            // Bit 4 stands for modifier and bit 8 for style, so defaults = 12 replaces both; an
            // omitted modifier becomes Modifier.Companion.
            resolvedModifier = Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }

        if ((defaults & 8) != 0) {
            // An omitted style is read from the theme through the composer, so it follows whatever
            // theme is current at this point.
            resolvedStyle = BridgeTheme.INSTANCE.getBlockStyles(composer, 6).getQuoteBlockStyle();
        } else {
            resolvedStyle = style;
        }
        // Tracing runs only when a trace is in progress, and this traceEventStart is matched by
        // the traceEventEnd after the column closes.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1783779512, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeQuoteBlockLayout (BridgeQuoteBlockLayout.kt:45)");
            }

            CharSequence authorText = block.getAuthor();

            // Null and empty count alike, so an author of "" is treated as no author.
            boolean hasAuthor1 = !(authorText == null || authorText.length() == 0);

            CharSequence titleText = block.getTitle();

            // hasAuthor1 and hasTitle1 choose the spacers. With author "A" and a null title, the
            // 16 dp spacer is emitted and the 4 dp spacer is not.
            boolean hasTitle1 = !(titleText == null || titleText.length() == 0);

            // paddedModifier is the modifier attached to the column node through materializerOf
            // below, while the children get their own fresh modifiers.
            Modifier paddedModifier = PaddingKt.i(resolvedModifier, androidx.compose.ui.unit.DpKt.getDp(16));
            composer.startReplaceableGroup(-483455358);
            // Children stack from the top and line up at the start edge unless a child overrides
            // this, as the sponsor does with Alignment End.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);

            // Emit the column layout node
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // and are pushed onto the node through the Updater calls below.
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());

            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion composeUi = androidx.compose.ui.node.ComposeUiNode.Companion;

            kotlin.jvm.functions.Function0 constructor = composeUi.getConstructor();
            kotlin.jvm.functions.Function3 materialized = androidx.compose.ui.layout.LayoutKt.materializerOf(paddedModifier);

            // If the composer's applier is not an Applier, invalidApplier is called before any
            // node is created.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            // On first insertion a node is built with the ComposeUiNode constructor, and on
            // recomposition the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // Reusing is switched off while the measure policy and locals are written to the node
            // and is switched back on before the modifier is materialized.
            composer.disableReusing();
            androidx.compose.runtime.Composer updater = Updater.a(composer);

            Updater.b(updater, measurePolicy, composeUi.getSetMeasurePolicy());
            Updater.b(updater, density, composeUi.getSetDensity());
            Updater.b(updater, layoutDirection, composeUi.getSetLayoutDirection());
            Updater.b(updater, viewConfiguration, composeUi.getSetViewConfiguration());

            composer.enableReusing();
            materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);

            composer.startReplaceableGroup(2058660585);

            composer.startReplaceableGroup(-1163856341);

            androidx.compose.foundation.layout.ColumnScope scope2 = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            String text = block.getText();
            // A null quote text is shown as an empty string, so the text call always gets a
            // non-null value.
            if (text == null) {
                text = "";
            }
            Modifier quoteModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            TextKt.b(text, quoteModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, resolvedStyle.getQuoteTextStyle(), composer, 48, 0, 32764);
            SpacerKt.Spacer(SizeKt.n(Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(8)), composer, 6);
            Modifier keylineModifier = SizeKt.n(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), androidx.compose.ui.unit.DpKt.getDp(1));
            // The keyline is a full-width box whose background is painted with the style's
            // keylineBrush.
            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.b(keylineModifier, resolvedStyle.getKeylineBrush(), null, 0.0F, 6, null), composer, 0);
            // Each optional section has its own replaceable group with a fixed key, so the
            // composer can tell the sections apart when a condition flips between recompositions.
            composer.startReplaceableGroup(-2073160745);
            if (hasAuthor1 || hasTitle1) {
                SpacerKt.Spacer(SizeKt.n(Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(16)), composer, 6);
            }

            composer.endReplaceableGroup();

            composer.startReplaceableGroup(-2073160667);
            CharSequence authorName = block.getAuthor();
            // This repeats the hasAuthor1 test on a fresh read of the author, so the author text
            // appears exactly when hasAuthor1 would be true.
            if (!(authorName == null || authorName.length() == 0)) {
                String author = block.getAuthor();
                // This check cannot fail, because the branch has already proved the author is
                // non-null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(author);
                TextKt.b(author, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, resolvedStyle.getAuthorTextStyle(), composer, 0, 0, 32766);
            }

            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-2073160564);
            // The 4 dp gap separates author and title only when both are shown.
            if (hasAuthor1 && hasTitle1) {

                SpacerKt.Spacer(SizeKt.n(Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(4)), composer, 6);
            }

            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-2073160487);
            if (hasTitle1) {
                String title = block.getTitle();
                kotlin.jvm.internal.Intrinsics.checkNotNull(title);
                TextKt.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, resolvedStyle.getTitleTextStyle(), composer, 0, 0, 32766);
            }

            composer.endReplaceableGroup();
            Sponsor sponsor = block.getSponsor();
            // The sponsor has no group of its own. It is wrapped in a one-item list, aligned to
            // the column's end edge and styled with the theme caption.
            if (sponsor != null) {
                Modifier sponsorModifier = SizeKt.z(PaddingKt.i(Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(8)), null, false, 3, null);

                SponsorLayoutKt.sponsorLayout(
                        scope2.align(sponsorModifier, androidx.compose.ui.Alignment.Companion.getEnd()),
                        kotlin.collections.CollectionsKt.listOf(sponsor),
                        BridgeTheme.INSTANCE.getTypography(composer, 6).getCaption(),
                        composer,
                        64, 0);
            }

            // These two end calls close the groups keyed -1163856341 and 2058660585. endNode,
            // -1323940314 and -483455358 then follow in that order.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            composer.endNode();
            composer.endReplaceableGroup();

            composer.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }

        // Register a restart so the block can recompose with the same arguments
        ScopeUpdateScope endScope = composer.endRestartGroup();
        // A null scope means there is nothing to restart, so no lambda is registered.
        if (endScope != null) {

            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(androidx.compose.runtime.Composer restartComposer, int i) {
                    // defaults is passed on unchanged, so on a restart bits 4 and 8 make the
                    // method resolve modifier and style afresh rather than keep the captured
                    // values; changed has 1 ORed in.
                    quoteBlock(scope, block, resolvedModifier, resolvedStyle,
                            restartComposer,
                            changed | 1, defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    // This generic entry point casts its two arguments, forwards them to the typed
                    // invoke and returns Unit.
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endScope.updateScope(new Recompose());
        }
    }
}
