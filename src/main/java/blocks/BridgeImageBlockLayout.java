/*
 * Composes an image content block as a column: an optional title with a spacer, then the content
 * passed to CardKt.b, then an optional sponsor. ImageBlockLayout first resolves the modifier and
 * style, taking defaults where the defaults mask says so, then builds the column node by hand
 * through the composer. The card body, CardContent, reads the block, the resolved style and the
 * link flag captured from the enclosing call and lays out the image, an optional link icon and an
 * optional caption, while OpenLinkAction hands the block's link and deep link to the listener from
 * BridgeLinkHandler. At the end a Restart lambda is registered so the runtime can call
 * ImageBlockLayout again with the resolved modifier and style and the original flags.
 */
package blocks;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import androidx.compose.material.TextKt;
import androidx.compose.material.IconKt;

import navigation.BridgeLinkHandler;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.Unit;

import app.poll.BlockScope;
import app.poll.BridgeDrawables;
import app.poll.BridgeTheme;
import app.poll.TextTransformer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import app.bridge.ui.SponsorLayout;

/**
 * Abstract holder with no members besides the static ImageBlockLayout; nothing here creates an
 * instance.
 */
public abstract class BridgeImageBlockLayout {
    /**
     * Bit 4 of defaults means no modifier was passed and bit 8 means no style was passed; each bit
     * is 1 shifted by the parameter's position. With a bit set, the matching argument is ignored
     * and a default is used. The number 1422795178 is shared with androidx.compose.runtime.ComposerKt.X below.
     */
    public static final void ImageBlockLayout(final BlockScope scope, final ContentBlock.ImageBlock block, androidx.compose.ui.Modifier modifier, BridgeImageBlockStyle style, androidx.compose.runtime.Composer composer, final int changed, final int defaults) {
        // actualModifier and actualStyle hold the resolved values; everything below, including the
        // Restart lambda, reads these rather than the raw parameters.
        androidx.compose.ui.Modifier actualModifier;
        BridgeImageBlockStyle actualStyle;
        // Only scope and block are null-checked, because modifier and style may be replaced by
        // defaults chosen through the defaults mask.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        // Every later composer call uses the Composer returned here, not the parameter, and the
        // restart group opened here is closed by endRestartGroup at the very end.
        androidx.compose.runtime.Composer startComposer = composer.startRestartGroup(1422795178);
        if ((defaults & 4) != 0) {
            actualModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            actualModifier = modifier;
        }
        int i3;
        // Only this branch ANDs changed with -7169 before the flags reach tracing and the values
        // derived below; with an explicit style, changed is used as given.
        if ((defaults & 8) != 0) {
            // The default style is read from the theme's block styles through the restart group's
            // composer, so it follows the theme in effect for this composition.
            actualStyle = BridgeTheme.INSTANCE.getBlockStyles(startComposer, 6).getImageBlockStyle();
            i3 = changed & (-7169);
        } else {
            actualStyle = style;
            i3 = changed;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1422795178, i3, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeImageBlockLayout (BridgeImageBlockLayout.kt:58)");
        }
        // A block counts as linked when either the web link or the deep link is non-null; this
        // flag only decides whether the link icon is shown and is captured as clickable for the
        // card body.
        boolean hasLink = block.getLink() != null || block.getDeepLink() != null;
        int i4 = (i3 >> 6) & 14;
        // Opens the outer column: the two groups started here, the reusable node and the two
        // content groups after it are closed in reverse order after the sponsor, on every branch.
        startComposer.startReplaceableGroup(-483455358);
        androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        int i5 = i4 >> 3;
        // Top arrangement with start alignment stacks title, card and sponsor from the top-start
        // corner.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), startComposer, (i5 & 112) | (i5 & 14));
        startComposer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration come from composition locals and are
        // written into the column node further down, so the node follows the ambient values.
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) startComposer.consume(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) startComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) startComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 factory = node.getConstructor();
        // The resolved modifier, which may be the default Modifier.Companion, is applied to the
        // column through materializerOf.
        kotlin.jvm.functions.Function3 materialized = androidx.compose.ui.layout.LayoutKt.materializerOf(actualModifier);
        int i6 = ((((i4 << 3) & 112) << 9) & 7168) | 6;
        if (!(startComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        startComposer.startReusableNode();
        // A node is created from the factory only while the composer is inserting; on
        // recomposition the existing node is taken through useNode.
        if (startComposer.getInserting()) {
            startComposer.createNode(factory);
        } else {
            startComposer.useNode();
        }
        // Reuse stays disabled while node properties are set, and enableReusing restores it before
        // the modifier is materialized.
        startComposer.disableReusing();
        androidx.compose.runtime.Composer updater = Updater.a(startComposer);
        // Each Updater.b call pairs one value with the matching ComposeUiNode setter: measure
        // policy, density, layout direction, then view configuration.
        Updater.b(updater, measurePolicy, node.getSetMeasurePolicy());
        Updater.b(updater, density, node.getSetDensity());
        Updater.b(updater, layoutDirection, node.getSetLayoutDirection());
        Updater.b(updater, viewConfiguration, node.getSetViewConfiguration());
        startComposer.enableReusing();
        materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(startComposer)), startComposer, (i6 >> 3) & 112);
        startComposer.startReplaceableGroup(2058660585);
        startComposer.startReplaceableGroup(-1163856341);
        // When this flag test passes and the composer reports skipping, skipToGroupEnd jumps over
        // the whole column body; the group ends after the else branch still run.
        if ((((i6 >> 9) & 14) & 11) == 2 && startComposer.getSkipping()) {
            startComposer.skipToGroupEnd();
        } else {
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            int i8 = ((i4 >> 6) & 112) | 6;
            // A second flag test guards the column content; when it passes and the composer is
            // skipping, title, card and sponsor are all skipped.
            if ((((i8 & 14) == 0 ? i8 | (startComposer.changed(columnScope) ? 4 : 2) : i8) & 91) == 18 && startComposer.getSkipping()) {
                startComposer.skipToGroupEnd();
            } else {
                // The optional title sits in its own replaceable group, opened and closed whether
                // or not a title exists.
                startComposer.startReplaceableGroup(2028901055);
                if (block.getTitle() != null) {
                    // The title is read again after the null test; the "" fallback applies only if
                    // this second read returns null.
                    String title = block.getTitle();
                    // The title passes through TextTransformer.transform with the style's title
                    // transform, and the result goes to TextKt.b together with the style's title
                    // text style.
                    TextKt.b(TextTransformer.transform(title == null ? "" : title, actualStyle.getTitleTextTransform(), startComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, actualStyle.getTitleTextStyle(), startComposer, 0, 0, 32766);
                    // An 8 dp Spacer follows a title only, so an untitled block starts directly
                    // with the card.
                    SpacerKt.Spacer(SizeKt.n(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(8)), startComposer, 6);
                }
                startComposer.endReplaceableGroup();
                // Zero-argument lambda capturing block; it is created on every composition whether
                // or not the block has a link, and both values are read only when it is invoked,
                // so either may be null.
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
                Shape shape = actualStyle.getShape();
                long backgroundColor = actualStyle.getBackgroundColor();
                // Final copies so the local CardContent class can capture them; imageStyle is the
                // resolved style and clickable is hasLink.
                final BridgeImageBlockStyle imageStyle = actualStyle;
                final boolean clickable = hasLink;
                // Card body as a two-argument lambda: a column holding a box with the image and,
                // when clickable, the link icon, followed by the caption when it is non-blank.
                final class CardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                    CardContent() {
                        super(2);
                    }

                    public final void content(androidx.compose.runtime.Composer composer2, int i9) {
                        // Skips the whole body when this flag test passes and composer2 is
                        // skipping; the trace and groups below are then not started.
                        if ((i9 & 11) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-1941663282, i9, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeImageBlockLayout.<anonymous>.<anonymous> (BridgeImageBlockLayout.kt:76)");
                        }
                        ContentBlock.ImageBlock imageBlock = block;
                        BridgeImageBlockStyle imageBlockStyle = imageStyle;
                        boolean showLinkIcon = clickable;
                        composer2.startReplaceableGroup(-483455358);
                        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                        androidx.compose.ui.Alignment.Companion contentAlignment = androidx.compose.ui.Alignment.Companion;
                        // The inner column uses the plain Modifier.Companion and a zero flag
                        // argument, so no caller modifier reaches the card body.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, contentAlignment.getStart(), composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        androidx.compose.ui.unit.Density columnDensity = (androidx.compose.ui.unit.Density) composer2.consume(CompositionLocalsKt.getLocalDensity());
                        androidx.compose.ui.unit.LayoutDirection columnLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration columnViewConfiguration = (ViewConfiguration) composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0 columnFactory = uiNode.getConstructor();
                        kotlin.jvm.functions.Function3 columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierCompanion);
                        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(columnFactory);
                        } else {
                            composer2.useNode();
                        }
                        composer2.disableReusing();
                        androidx.compose.runtime.Composer columnUpdater = Updater.a(composer2);
                        Updater.b(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
                        Updater.b(columnUpdater, columnDensity, uiNode.getSetDensity());
                        Updater.b(columnUpdater, columnLayoutDirection, uiNode.getSetLayoutDirection());
                        Updater.b(columnUpdater, columnViewConfiguration, uiNode.getSetViewConfiguration());
                        composer2.enableReusing();
                        columnContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        composer2.startReplaceableGroup(-1163856341);
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        composer2.startReplaceableGroup(733328855);
                        // The box aligns its children to top-start and passes false as its second
                        // argument; the link icon overrides the alignment with its own top-end
                        // alignment.
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(contentAlignment.getTopStart(), false, composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        androidx.compose.ui.unit.Density boxDensity = (androidx.compose.ui.unit.Density) composer2.consume(CompositionLocalsKt.getLocalDensity());
                        androidx.compose.ui.unit.LayoutDirection boxLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration boxViewConfiguration = (ViewConfiguration) composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        kotlin.jvm.functions.Function0 boxFactory = uiNode.getConstructor();
                        kotlin.jvm.functions.Function3 boxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierCompanion);
                        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(boxFactory);
                        } else {
                            composer2.useNode();
                        }
                        composer2.disableReusing();
                        androidx.compose.runtime.Composer boxUpdater = Updater.a(composer2);
                        Updater.b(boxUpdater, boxPolicy, uiNode.getSetMeasurePolicy());
                        Updater.b(boxUpdater, boxDensity, uiNode.getSetDensity());
                        Updater.b(boxUpdater, boxLayoutDirection, uiNode.getSetLayoutDirection());
                        Updater.b(boxUpdater, boxViewConfiguration, uiNode.getSetViewConfiguration());
                        composer2.enableReusing();
                        boxContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        composer2.startReplaceableGroup(-2137368960);
                        androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        androidx.compose.ui.Modifier imageModifier = SizeKt.p(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), androidx.compose.ui.unit.DpKt.getDp(1), 0.0f, 2, null);
                        // Prefers the thumbnail URL and falls back to the full image URL; when
                        // both are null, RemoteImage receives null.
                        String thumbnailUrl = imageBlock.getThumbnailUrl();
                        if (thumbnailUrl == null) {
                            thumbnailUrl = imageBlock.getImageUrl();
                        }
                        // ImageParameters carries ContentScale.FillWidth, so the image scales to
                        // the width given by imageModifier; its other slots are null or zero.
                        imagecompose.RemoteImageKt.RemoteImage(imageModifier, null, thumbnailUrl, null, null, false, true, new imageloader.ImageParameters(null, null, androidx.compose.ui.layout.ContentScale.Companion.getFillWidth(), 0.0f, null, 26, null), null, composer2, (imageloader.ImageParameters.$stable << 21) | 0x180006, 314);
                        // The link icon has its own replaceable group, opened and closed whether
                        // or not the icon is shown.
                        composer2.startReplaceableGroup(485291471);
                        if (showLinkIcon) {
                            int linkIcon = BridgeDrawables.linkIcon;
                            // The icon comes from BridgeDrawables.linkIcon through
                            // painterResource, is aligned to the box's top end and is given
                            // ColorKt.UnspecifiedColor.
                            IconKt.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(linkIcon, composer2, 0), null, boxScope.align(modifierCompanion, contentAlignment.getTopEnd()), androidx.compose.ui.graphics.ColorKt.UnspecifiedColor, composer2, 3128, 0);
                        }
                        // Closes, in reverse order of opening, the icon group, the two box content
                        // groups, the box node and the two groups opened before it; the caption
                        // then follows the box inside the column.
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        String caption = imageBlock.getCaption();
                        // The caption is skipped when it is null or when kotlin.text.StringsKt.isBlank returns true for
                        // it. It is re-read below with a "" fallback so TextKt.b always gets a
                        // non-null string.
                        if (!(caption == null || kotlin.text.StringsKt.isBlank(caption))) {
                            // The caption spans the full width with 16 dp passed to PaddingKt.i,
                            // and its style comes from the resolved image block style.
                            androidx.compose.ui.Modifier captionModifier = androidx.compose.foundation.layout.PaddingKt.i(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), androidx.compose.ui.unit.DpKt.getDp(16));
                            String caption2 = imageBlock.getCaption();
                            TextKt.b(caption2 == null ? "" : caption2, captionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, imageBlockStyle.getCaptionTextStyle(), composer2, 48, 0, 32764);
                        }
                        // Closes the inner column in the same reverse order: two content groups,
                        // the node, then the two groups opened before it.
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o2) {
                        // Unboxes the second argument from Number to the int flags before calling
                        // content.
                        content((androidx.compose.runtime.Composer) o, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // The number -1941663282 must match the one passed to androidx.compose.runtime.ComposerKt.X inside CardContent.
                androidx.compose.runtime.internal.ComposableLambda cardContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startComposer, -1941663282, true, new CardContent());
                actualStyle = imageStyle;
                // linkAction, the style's shape and background colour and the card body all go to
                // CardKt.b; linkAction is passed even when the block has no link.
                androidx.compose.material.CardKt.b(linkAction, null, false, shape, backgroundColor, 0L, null, 0.0f, null, cardContent, startComposer, 805306368, 486);
                // A block carries at most one Sponsor here; it is wrapped in a one-element list,
                // aligned to the column's end and given the theme subtitle typography.
                Sponsor sponsor = block.getSponsor();
                if (sponsor != null) {
                    SponsorLayout.Sponsors(columnScope.align(SizeKt.z(androidx.compose.foundation.layout.PaddingKt.i(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(8)), null, false, 3, null), alignment.getEnd()), kotlin.collections.CollectionsKt.listOf(sponsor), BridgeTheme.INSTANCE.getTypography(startComposer, 6).getSubtitle(), startComposer, 64, 0);
                }
            }
        }
        // These outer ends run after both skip paths and after the full path, matching the groups
        // and node opened for the column before the content.
        startComposer.endReplaceableGroup();
        startComposer.endReplaceableGroup();
        startComposer.endNode();
        startComposer.endReplaceableGroup();
        startComposer.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // A null scope means the runtime has nothing to restart, and then no Restart lambda is
        // registered.
        ScopeUpdateScope restartScope = startComposer.endRestartGroup();
        if (restartScope != null) {
            // Captures the resolved modifier and style for the restarted call.
            final androidx.compose.ui.Modifier restartModifier = actualModifier;
            final BridgeImageBlockStyle restartStyle = actualStyle;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer composer2, int i6) {
                    // Calls back with changed | 1 and the original defaults; since the defaults
                    // bits are unchanged, a defaulted modifier or style is resolved again on
                    // restart instead of the captured value being used, so a theme change reaches
                    // the restarted call.
                    BridgeImageBlockLayout.ImageBlockLayout(scope, block, restartModifier, restartStyle, composer2, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((androidx.compose.runtime.Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registers Restart so the runtime can rerun this function with the same scope and
            // block.
            restartScope.updateScope(new Restart());
        }
    }
}
