/*
 * Lays out a video block as a column: an optional title with a spacer, then a clickable card
 * holding the thumbnail, a scrim, a play icon, the formatted duration and an optional caption,
 * then an optional sponsor row aligned to the end. VideoBlockLayout resolves the modifier and
 * style from the $default bits and remembers the formatted duration for the current block. It then
 * emits nested column and box nodes, whose group starts and ends must stay paired in reverse
 * order. A click on the card runs OnVideoClick, which turns the block into a BridgeAction.Video
 * and hands it to BridgeActionHandler only when that conversion is non-null. The card body is
 * CardContent, wrapped as a ComposableLambda; it reads the block, the resolved style and the
 * remembered duration captured from the outer call.
 */
package blocks;

import actions.BridgeAction;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import app.poll.BlockScope;
import actions.BridgeActionHandler;
import app.poll.BridgeDrawables;
import app.poll.BridgeTheme;
import app.poll.TextTransformKt;

import androidx.compose.material.TextKt;
import androidx.compose.material.IconKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.Unit;

import sponsors.SponsorsLayoutKt;

import util.DurationFormatter;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.graphics.Shape;

public abstract class VideoBlockLayoutKt {
    /**
     * receiver is checked and forwarded to the Recompose lambda but not otherwise read. block
     * supplies the title, duration, thumbnail, caption, sponsor and the click action, and style2
     * supplies every text style, colour, shape and the scrim brush used below.
     */
    public static final void VideoBlockLayout(BlockScope receiver, ContentBlock.VideoBlock block, androidx.compose.ui.Modifier modifier,
            VideoBlockStyle style, androidx.compose.runtime.Composer $composer, int $changed, int $default) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(807757674);
        // Bit 4 of $default means the caller passed no modifier, so androidx.compose.ui.Modifier.Companion is used. Bit 8,
        // checked below, means the theme's video block style is used.
        androidx.compose.ui.Modifier modifier2 = ($default & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
        VideoBlockStyle style2;
        int $dirty;
        if (($default & 8) != 0) {
            style2 = BridgeTheme.INSTANCE.getStyles($composer2, 6).getVideoBlockStyle();
            // -7169 is ~0x1C00, so in this branch bits 10 to 12 of $changed are cleared and $dirty
            // carries the rest; in the other branch $dirty equals $changed. Tracing and the column
            // flags read $dirty, not $changed.
            $dirty = $changed & -7169;
        } else {
            style2 = style;
            $dirty = $changed;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(807757674, $dirty, -1,
                    "com.cysanix.bridge.ui.compose.blocks.BridgeVideoBlockLayout (BridgeVideoBlockLayout.kt:69)");
        }
        // The formatted duration is remembered per block
        $composer2.startReplaceableGroup(1157296644);
        // The duration string is rebuilt only when block differs from the one remembered last
        // time, or when the slot still holds the androidx.compose.runtime.Composer.Companion.getEmpty() value.
        boolean blockChanged = $composer2.changed(block);
        Object cached = $composer2.rememberedValue();
        if (blockChanged || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // DurationFormatter.format is given the block's millisecond duration, and its result
            // is written to the slot so later passes with an unchanged block reuse the stored
            // string.
            cached = DurationFormatter.format(block.getMsDuration());
            $composer2.updateRememberedValue(cached);
        }
        $composer2.endReplaceableGroup();
        // The slot value is cast back to String after its group ends. Whatever format returned,
        // null included, is what CardContent shows, with null turned into an empty string there.
        String duration = (String) cached;
        // columnChanged keeps bits 7 to 9 of $dirty, shifted down, so it lies between 0 and 14.
        int columnChanged = $dirty >> 6 & 0xe;
        $composer2.startReplaceableGroup(-483455358);
        androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
        androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignments.getStart();
        int policyChanged = columnChanged >> 3;
        // A top arrangement with start alignment stacks title, spacer, card and sponsor row from
        // the top, each at the start edge unless it sets its own alignment, as the sponsor row
        // does with getEnd.
        androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer2,
                policyChanged & 0x70 | policyChanged & 0xe);
        $composer2.startReplaceableGroup(-1323940314);
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) $composer2.consume(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) $composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
        androidx.compose.ui.node.ComposeUiNode.Companion factory = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = factory.getConstructor();
        kotlin.jvm.functions.Function3 materializerOf = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier2);
        int materializedChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!($composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        $composer2.startReusableNode();
        // A new column node is created from the ComposeUiNode constructor on first composition.
        // Later passes reuse it with useNode and overwrite its properties through the same four
        // setter calls.
        if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
        } else {
            $composer2.useNode();
        }
        $composer2.disableReusing();
        androidx.compose.runtime.Composer updater = Updater.a($composer2);
        // Each value read from CompositionLocalsKt above goes to its own factory setter (d, b, c, f). Swapping a
        // pair would assign the value to the wrong property.
        Updater.b(updater, columnMeasurePolicy, factory.getSetMeasurePolicy());
        Updater.b(updater, density, factory.getSetDensity());
        Updater.b(updater, layoutDirection, factory.getSetLayoutDirection());
        Updater.b(updater, viewConfiguration, factory.getSetViewConfiguration());
        $composer2.enableReusing();
        // modifier2 is applied only to this outer column node; the title, card and sponsor row do
        // not receive it.
        materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, materializedChanged >> 3 & 0x70);
        $composer2.startReplaceableGroup(2058660585);
        $composer2.startReplaceableGroup(-1163856341);
        if ((materializedChanged >> 9 & 0xe & 0xb) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            int scopeChanged = columnChanged >> 6 & 0x70 | 6;
            if ((((scopeChanged & 0xe) == 0 ? scopeChanged | ($composer2.changed(columnScope) ? 4 : 2) : scopeChanged)
                    & 0x5b) == 18 && $composer2.getSkipping()) {
                $composer2.skipToGroupEnd();
            } else {
                // The title sits in its own replaceable group, so a block that gains or loses its
                // title between passes does not shift the slots of the card that follows.
                $composer2.startReplaceableGroup(-1596153800);
                if (block.getTitle() != null) {
                    String title = block.getTitle();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(title);
                    // The title goes through applyTextTransform with style2's titleTextTransform
                    // before display; the default transform in VideoBlockStyle returns the string
                    // unchanged.
                    TextKt.b(TextTransformKt.applyTextTransform(title, style2.getTitleTextTransform(), $composer2, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            style2.getTitleTextStyle(), $composer2, 0, 0, 32766);
                    // The 8 dp spacer is emitted only with a title, so a block without one starts
                    // directly with the card.
                    SpacerKt.Spacer(SizeKt.n(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(8)), $composer2, 6);
                }
                $composer2.endReplaceableGroup();
                // Opens the video when the card is clicked
                final class OnVideoClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    OnVideoClick() {
                        super(0);
                    }

                    /**
                     * BridgeAction.Video.Companion.from builds the action from the captured block
                     * at click time. When it returns null the click does nothing; otherwise
                     * BridgeActionHandler.INSTANCE handles the action.
                     */
                    public final void run() {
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
                // The click lambda, the shape and the colour are all fixed before the card is
                // emitted, the last two from style2.
                OnVideoClick onClick = new OnVideoClick();
                Shape cardShape = style2.getCardShape();
                long cardColor = style2.getCardColor();
                final class CardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                    CardContent() {
                        super(2);
                    }

                    public final void content(androidx.compose.runtime.Composer composer, int changed) {
                        // The card composes this body with its own composer and flags. When the
                        // masked bits of changed equal 2 and the composer is skipping, the whole
                        // body is skipped and its earlier output is kept.
                        if ((changed & 0xb) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                androidx.compose.runtime.ComposerKt.traceEventStart(1738266510, changed, -1,
                                        "com.cysanix.bridge.ui.compose.blocks.BridgeVideoBlockLayout.<anonymous>.<anonymous> (BridgeVideoBlockLayout.kt:87)");
                            }
                            // The body is a column with two children: a box that layers thumbnail,
                            // scrim, icon and duration, and then the optional caption.
                            composer.startReplaceableGroup(-483455358);
                            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                            androidx.compose.foundation.layout.Arrangement.Vertical innerArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                            androidx.compose.ui.Alignment.Companion innerAlignments = androidx.compose.ui.Alignment.Companion;
                            androidx.compose.ui.layout.MeasurePolicy innerColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(innerArrangement, innerAlignments.getStart(), composer, 0);
                            composer.startReplaceableGroup(-1323940314);
                            androidx.compose.ui.unit.Density columnDensity = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                            androidx.compose.ui.unit.LayoutDirection columnLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                            ViewConfiguration columnViewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                            androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
                            kotlin.jvm.functions.Function0 columnConstructor = nodeFactory.getConstructor();
                            kotlin.jvm.functions.Function3 columnMaterializer = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierCompanion);
                            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                                androidx.compose.runtime.ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            // As with the outer column, the inner column and the box below each
                            // create their node on first composition and reuse it afterwards.
                            if (composer.getInserting()) {
                                composer.createNode(columnConstructor);
                            } else {
                                composer.useNode();
                            }
                            composer.disableReusing();
                            androidx.compose.runtime.Composer columnUpdater = Updater.a(composer);
                            Updater.b(columnUpdater, innerColumnPolicy, nodeFactory.getSetMeasurePolicy());
                            Updater.b(columnUpdater, columnDensity, nodeFactory.getSetDensity());
                            Updater.b(columnUpdater, columnLayoutDirection, nodeFactory.getSetLayoutDirection());
                            Updater.b(columnUpdater, columnViewConfiguration, nodeFactory.getSetViewConfiguration());
                            composer.enableReusing();
                            columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                            composer.startReplaceableGroup(2058660585);
                            composer.startReplaceableGroup(-1163856341);
                            androidx.compose.foundation.layout.ColumnScopeInstance innerColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                            // The box opens inside the column's content groups, so its node and
                            // groups must close before the caption is emitted, or the caption
                            // would land inside the box.
                            composer.startReplaceableGroup(733328855);
                            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(innerAlignments.getTopStart(), false, composer, 0);
                            composer.startReplaceableGroup(-1323940314);
                            androidx.compose.ui.unit.Density boxDensity = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                            androidx.compose.ui.unit.LayoutDirection boxLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                            ViewConfiguration boxViewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                            kotlin.jvm.functions.Function0 boxConstructor = nodeFactory.getConstructor();
                            kotlin.jvm.functions.Function3 boxMaterializer = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierCompanion);
                            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                                androidx.compose.runtime.ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(boxConstructor);
                            } else {
                                composer.useNode();
                            }
                            composer.disableReusing();
                            androidx.compose.runtime.Composer boxUpdater = Updater.a(composer);
                            Updater.b(boxUpdater, boxPolicy, nodeFactory.getSetMeasurePolicy());
                            Updater.b(boxUpdater, boxDensity, nodeFactory.getSetDensity());
                            Updater.b(boxUpdater, boxLayoutDirection, nodeFactory.getSetLayoutDirection());
                            Updater.b(boxUpdater, boxViewConfiguration, nodeFactory.getSetViewConfiguration());
                            composer.enableReusing();
                            boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                            composer.startReplaceableGroup(2058660585);
                            composer.startReplaceableGroup(-2137368960);
                            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                            androidx.compose.ui.Modifier thumbnailModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                            String videoThumbnail = block.getVideoThumbnail();
                            androidx.compose.ui.layout.ContentScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getFillWidth();
                            // The thumbnail modifier fills the full width, and
                            // ContentScale.getFillWidth is passed through ImageParameters.
                            // getVideoThumbnail goes to RemoteImage as is, null included. The
                            // thumbnail is the first child of the box, so later children draw over
                            // it.
                            imagecompose.RemoteImageKt.RemoteImage(thumbnailModifier, null, videoThumbnail, null, null, false, true,
                                    new imageloader.ImageParameters(null, null, contentScale, 0.0F, null, 26, null), null, composer,
                                    imageloader.ImageParameters.$stable << 21 | 0x180006, 314);
                            // This box is aligned to the bottom centre of the thumbnail box, drawn
                            // with style2.getScrimGradient and given a 120 dp value. Because it is
                            // emitted before the icon and the duration, it lies beneath them.
                            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.b(SizeKt.n(SizeKt.m(boxScope.align(modifierCompanion, innerAlignments.getBottomCenter()), 0.0F, 1,
                                    null), androidx.compose.ui.unit.DpKt.getDp(120)), style2.getScrimGradient(), null, 0.0F, 6, null), composer, 0);
                            // The play icon is aligned to the bottom start and the duration text
                            // to the bottom end, and both use padding = 16. The icon also receives
                            // 48 dp and style2.getPlayIconColor.
                            androidx.compose.ui.graphics.painter.Painter playIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(BridgeDrawables.playIcon, composer, 0);
                            androidx.compose.ui.Modifier iconModifier = boxScope.align(modifierCompanion, innerAlignments.getBottomStart());
                            float padding = 16;
                            IconKt.a(playIcon, null, SizeKt.q(androidx.compose.foundation.layout.PaddingKt.i(iconModifier, androidx.compose.ui.unit.DpKt.getDp(padding)), androidx.compose.ui.unit.DpKt.getDp(48)),
                                    style2.getPlayIconColor(), composer, 56, 0);
                            // A null remembered duration becomes an empty string, so the duration
                            // text is emitted even without a value.
                            String durationText = duration == null ? "" : duration;
                            androidx.compose.ui.text.TextStyle durationTextStyle = style2.getDurationTextStyle();
                            TextKt.b(durationText, androidx.compose.foundation.layout.PaddingKt.i(boxScope.align(modifierCompanion, innerAlignments.getBottomEnd()),
                                    androidx.compose.ui.unit.DpKt.getDp(padding)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    null, durationTextStyle, composer, 0, 0, 32764);
                            // These four calls close the box's content groups, its node and its
                            // outer groups, returning to the inner column before the caption.
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            composer.endNode();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            String caption = block.getCaption();
                            // A null caption adds nothing. A non-null caption is shown only when
                            // kotlin.text.StringsKt.isBlank(caption) is false, with 16 dp inset and full width.
                            if (caption != null && !kotlin.text.StringsKt.isBlank(caption)) {
                                androidx.compose.ui.Modifier captionModifier = androidx.compose.foundation.layout.PaddingKt.i(SizeKt.fillMaxWidth(modifierCompanion, 1.0F),
                                        androidx.compose.ui.unit.DpKt.getDp(16));
                                String captionText = block.getCaption();
                                TextKt.b(captionText == null ? "" : captionText, captionModifier, 0L, 0L, null, null,
                                        null, 0L, null, null, 0L, 0, false, 0, null, style2.getDescriptionTextStyle(),
                                        composer, 48, 0, 32764);
                            }
                            // The caption is emitted before these ends so it becomes the column's
                            // second child, below the box.
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            composer.endNode();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                androidx.compose.runtime.ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // composableLambda wraps CardContent under key 1738266510, the same key its trace
                // call uses, so the card can compose the body with its own composer.
                androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer2, 1738266510, true, new CardContent());
                // CardKt.b receives onClick, cardShape, cardColor and content; the other positions
                // are passed null, zero or false as written.
                androidx.compose.material.CardKt.b(onClick, null, false, cardShape, cardColor, 0L, null, 0.0F, null, content, $composer2,
                        805306368, 486);
                // The sponsor row is added only when getSponsor is non-null. The single sponsor is
                // wrapped in a one-element list, aligned to the column's end, and given the
                // theme's caption typography rather than a value from style2.
                Sponsor sponsor = block.getSponsor();
                if (sponsor != null) {
                    SponsorsLayoutKt.SponsorsLayout(columnScope.align(SizeKt.z(androidx.compose.foundation.layout.PaddingKt.i(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(8)), null,
                            false, 3, null), alignments.getEnd()), kotlin.collections.CollectionsKt.listOf(sponsor),
                            BridgeTheme.INSTANCE.getTypography($composer2, 6).getCaption(), $composer2, 64, 0);
                }
            }
        }
        // These ends close, innermost first, the outer column's content groups, its node and its
        // outer groups; the trace end and endRestartGroup must come after them.
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // A null restart scope means the runtime keeps no restart lambda for this call, and none
        // is registered.
        ScopeUpdateScope restartScope = $composer2.endRestartGroup();
        if (restartScope != null) {
            // Lets the runtime recompose this layout with the same arguments
            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Recompose() {
                    super(2);
                }

                public final void content(androidx.compose.runtime.Composer composer, int changed) {
                    // $default is passed on unchanged, so on recomposition bits 4 and 8 again
                    // select androidx.compose.ui.Modifier.Companion and the theme style instead of modifier2 and style2.
                    VideoBlockLayoutKt.VideoBlockLayout(receiver, block, modifier2, style2, composer, $changed | 1,
                            $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    // invoke unboxes changed through Number and returns Unit, as each Function2
                    // here does.
                    content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new Recompose());
        }
    }
}
