/*
 * Renders a hero content block with Jetpack Compose. The output is a tappable image with an
 * optional video overlay, then an optional caption, then a padded column holding the title,
 * metadata, sponsors, author details and summary. bridgeHeroBlockLayout is the entry point. It
 * calls authorLayout for the block's author, which draws each social handle through
 * authorHandleLayout using the public access wrappers. Every method opens a restart group, emits
 * nested layout nodes whose start and end calls pair in exact reverse order, and registers a
 * lambda that re-runs it with the same arguments on recomposition. Taps leave the UI as
 * BridgeEvent objects passed to BridgeUICompose.INSTANCE.onEvent.
 */
package blocks;

import android.content.Context;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.bridge.ui.SponsorLayoutKt;
import app.poll.BlockScope;
import app.poll.BridgeTheme;
import app.poll.BridgeUICompose;
import app.poll.DrawableRes;
import app.poll.IntegerRes;
import app.poll.StringRes;
import app.poll.UtilsKt;

import com.cysanix.bridge.core.domain.models.Author;
import com.cysanix.bridge.core.domain.models.AuthorSocialHandle;
import com.cysanix.bridge.core.domain.models.BridgeAuthorHandle;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import androidx.compose.material.TextKt;

import events.BridgeEvent;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import java.time.LocalDateTime;
import java.util.Collection;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import utils.FormatUtils;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Holds only static composable methods and one click lambda class. The class is abstract, and no
 * instance of it is created anywhere in this code.
 */
public abstract class HeroBlockLayouts {

    /**
     * Draws one social handle as a row holding underlined, tappable text; a tap on the linked part
     * sends the handle's link as an OpenLink event. Bit 1 of defaults swaps the modifier for
     * Modifier.Companion. textStyle and handle have no defaults and are used as given. The
     * caller's changed bits feed the row's flags and are forwarded, masked, to the clickable text
     * call.
     */
    private static final void authorHandleLayout(androidx.compose.ui.Modifier modifier, AuthorSocialHandle handle, TextStyle textStyle, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The restart group opened here is closed by endRestartGroup near the end of the method,
        // so everything emitted in between forms one unit that the composer can recompose by
        // calling the registered lambda.
        androidx.compose.runtime.Composer composer1 = composer.startRestartGroup(-1900776701);
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 1) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        // Tracing is paired: traceEventStart runs only while a trace is in progress, and the
        // matching traceEventEnd is guarded by the same check just before the restart group
        // closes.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1900776701, changed, -1,
                    "com.cysanix.bridge.ui.compose.blocks.AuthorHandleLayout (BridgeHeroBlockLayout.kt:283)");
        }
        // Label shown for the handle's social network
        BridgeAuthorHandle provider = handle.getProvider();
        int labelRes;
        // Maps each provider to its string resource. A provider outside these eight cases throws
        // NoWhenBranchMatchedException, so a new BridgeAuthorHandle value needs a case here before
        // it can be shown. A null provider fails even earlier with a NullPointerException, as any
        // Java switch on an enum does.
        switch (provider) {
            case FACEBOOK:
                labelRes = StringRes.socialFacebook;
                break;
            case LINKEDIN:
                labelRes = StringRes.socialLinkedin;
                break;
            case PINTEREST:
                labelRes = StringRes.socialPinterest;
                break;
            case REDDIT:
                labelRes = StringRes.socialReddit;
                break;
            case TWITTER:
                labelRes = StringRes.socialTwitter;
                break;
            case WHATSAPP:
                labelRes = StringRes.socialWhatsapp;
                break;
            case YOUTUBE:
                labelRes = StringRes.socialYoutube;
                break;
            case TWITCH:
                labelRes = StringRes.socialTwitch;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // The label is resolved through the composer. It is therefore re-read from the current
        // resources each time this layout recomposes, rather than cached.
        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer1, 0);
        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        // Keeps part of the caller's change bits and adds fixed ones. The shifted results feed the
        // measure policy, materialize and skip checks below, so these expressions must change
        // together.
        int rowFlags = changed & 0xe | 0x180;
        // Opens the row's outer replaceable group. It is closed by the final endReplaceableGroup
        // pair after endNode.
        composer1.startReplaceableGroup(693286680);
        androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        int rowBits = rowFlags >> 3;
        // The row lays out children from the start edge and centers them vertically. Here it has a
        // single child, the clickable text.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer1, rowBits & 0x70 | rowBits & 0xe);
        composer1.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals and
        // then stored on the row's layout node below. A change to any of these locals therefore
        // reaches the node on the next composition.
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer1.consume(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer1.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer1.consume(CompositionLocalsKt.getLocalViewConfiguration());
        androidx.compose.ui.node.ComposeUiNode.Companion composeUi = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 layoutNodeCtor = composeUi.getConstructor();
        kotlin.jvm.functions.Function3 materialize = androidx.compose.ui.layout.LayoutKt.materializerOf(resolvedModifier);
        int nodeBits = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        // Checks that the composer is attached to an Applier; otherwise invalidApplier is called
        // before any node is created.
        if (!(composer1.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer1.startReusableNode();
        // During the first composition (inserting), a new layout node is built from the
        // ComposeUiNode constructor; on later passes the node already in place is reused. In both
        // cases the node is closed by the endNode call further down.
        if (composer1.getInserting()) {
            composer1.createNode(layoutNodeCtor);
        } else {
            composer1.useNode();
        }
        // Node properties are written while reusing is disabled. Reusing is re-enabled before the
        // modifier is materialized onto the node.
        composer1.disableReusing();
        // Each Updater call pairs one value with the ComposeUiNode setter that stores it on the
        // node just created or reused. Order does not matter, but all four must run before the
        // content is emitted.
        androidx.compose.runtime.Composer composePlacer = Updater.a(composer1);
        Updater.b(composePlacer, measurePolicy, composeUi.getSetMeasurePolicy());
        Updater.b(composePlacer, density, composeUi.getSetDensity());
        Updater.b(composePlacer, layoutDirection, composeUi.getSetLayoutDirection());
        Updater.b(composePlacer, viewConfiguration, composeUi.getSetViewConfiguration());
        composer1.enableReusing();
        // Applies resolvedModifier to the row node through the materializer built from it above.
        materialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, nodeBits >> 3 & 0x70);
        composer1.startReplaceableGroup(2058660585);
        composer1.startReplaceableGroup(-678309503);
        // When the flag test matches and the composer reports it is skipping, the row's children
        // keep their previous composition, and the annotated text and click handler are not
        // rebuilt.
        if ((nodeBits >> 9 & 0xe & 0xb) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            RowScopeInstance row = RowScopeInstance.INSTANCE;
            if (((rowFlags >> 6 & 0x70 | 6) & 0x51) == 16 && composer1.getSkipping()) {
                composer1.skipToGroupEnd();
            } else {
                // Linked text: "label: handle" with the handle as the link, or the label alone
                androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder(16);
                // With a handle, only the part after "label: " carries the URL annotation and the
                // underline, so a tap on the label prefix finds no annotation and does nothing.
                // For example, label L and handle "@news" give "L: @news" with only "@news"
                // linked. Without a handle, the whole label is linked and underlined.
                if (handle.getHandle() != null) {
                    builder.append(label + ": ");
                    // The annotation and the style are pushed before the linked text is appended.
                    // The matching pop therefore bounds the styled span to exactly the characters
                    // appended inside the try block.
                    builder.pushStringAnnotation("URL", handle.getLink());
                    int styleIndex = builder.pushStyle(new androidx.compose.ui.text.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(), null, 12287, null));
                    // pop runs in finally, so the builder's style stack is restored even if
                    // reading or appending the handle throws.
                    try {
                        String handleText = handle.getHandle();
                        // The handle is read a second time for display and checked. The branch was
                        // chosen on the first read, so this throws only if the second read returns
                        // null.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(handleText);
                        builder.append(handleText);
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        builder.pop(styleIndex);
                    }
                } else {
                    // Same annotate, style and pop sequence as the branch above, applied to the
                    // label alone, so the entire visible text is the link.
                    builder.pushStringAnnotation("URL", handle.getLink());
                    int styleIndex = builder.pushStyle(new androidx.compose.ui.text.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(), null, 12287, null));
                    try {
                        builder.append(label);
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        builder.pop(styleIndex);
                    }
                }
                androidx.compose.ui.text.AnnotatedString annotatedText = builder.toAnnotatedString();
                androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
                // The click lambda is stored in the composer's slot table. It is rebuilt only when
                // annotatedText is not equal to the value from the last composition, or when
                // nothing has been stored yet. This keeps one lambda instance across
                // recompositions with unchanged text.
                composer1.startReplaceableGroup(1157296644);
                boolean textChanged = composer1.changed(annotatedText);
                Object rememberedClick = composer1.rememberedValue();
                if (textChanged || rememberedClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Receives the character offset of a tap and turns it into an OpenLink event
                    // when a "URL" annotation covers that offset.
                    final class LinkClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                        LinkClickAction() {
                            super(1);
                        }

                        public final void click(int offset) {
                            // Asks for "URL" annotations spanning the single tapped offset and
                            // takes the first one. An offset outside every annotated range yields
                            // null, and the tap is ignored.
                            androidx.compose.ui.text.AnnotatedString.Range range = (androidx.compose.ui.text.AnnotatedString.Range) kotlin.collections.CollectionsKt.firstOrNull(annotatedText.getStringAnnotations("URL", offset, offset));
                            if (range != null) {
                                BridgeUICompose.INSTANCE.onEvent(new BridgeEvent.OpenLink((String) range.getItem()));
                            }
                        }

                        @Override
                        public Object invoke(Object o) {
                            click(((Number) o).intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    rememberedClick = new LinkClickAction();
                    composer1.updateRememberedValue(rememberedClick);
                }
                composer1.endReplaceableGroup();
                // Shows the annotated text with the caller's textStyle and the remembered click
                // handler. The text gets Modifier.Companion, so all sizing comes from the row's
                // modifier.
                androidx.compose.foundation.text.ClickableTextKt.a(annotatedText, base, textStyle, false, 0, 0, null, (kotlin.jvm.functions.Function1) rememberedClick, composer1, changed & 0x380 | 0x30, 120);
            }
        }
        // The closing calls mirror the openings in reverse: the two content groups, then the row
        // node, then the layout group and finally the row group. Adding or removing one without
        // its partner breaks the composer's group structure.
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // A null result means the composer kept no recomposition scope for this call, so no lambda
        // is registered.
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            // The resolved modifier is captured, not the raw parameter. On recompose the method
            // receives the modifier already chosen, while defaults is forwarded unchanged.
            androidx.compose.ui.Modifier capturedModifier = resolvedModifier;
            // Recomposes this layout with the same arguments
            final class AuthorHandleScope extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                AuthorHandleScope() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer scopeComposer, int scopeChanged) {
                    // Re-enters through the public wrapper with the original changed value ORed
                    // with 1 and the same defaults. scopeChanged is ignored.
                    HeroBlockLayouts.accessAuthorHandleLayout(capturedModifier, handle, textStyle, scopeComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((androidx.compose.runtime.Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new AuthorHandleScope());
        }
    }

    /**
     * Lays out an author as a column. First comes a header row with an optional avatar beside a
     * name and title column. Next comes either a wrapping list of social handles or a gap of 16,
     * and an 8 gap always ends the section. Bit 1 of defaults swaps the modifier for
     * Modifier.Companion, and bit 4 replaces style with the theme's hero block style.
     */
    private static final void authorLayout(androidx.compose.ui.Modifier modifier, Author author, BridgeHeroBlockStyle style, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int styleFlag;
        androidx.compose.runtime.Composer composer1 = composer.startRestartGroup(671935435);
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 1) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            // With the style taken from the theme, styleFlag becomes changed with the bits of
            // 0x380 (896) cleared, because -897 equals ~0x380. The recompose lambda still forwards
            // the untouched changed value.
            styleFlag = changed & -897;
            style = BridgeTheme.INSTANCE.getStyles(composer1, 6).getHeroBlockStyle();
        } else {
            styleFlag = changed;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(671935435, styleFlag, -1, "com.cysanix.bridge.ui.compose.blocks.AuthorLayout (BridgeHeroBlockLayout.kt:232)");
        }
        // Only the low bits of styleFlag drive the outer column's measure policy, materialize
        // flags and skip checks.
        int baseFlag = styleFlag & 14;
        composer1.startReplaceableGroup(-483455358);
        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
        androidx.compose.foundation.layout.Arrangement.Vertical verticalSpacing = arrangement.getTop();
        androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
        androidx.compose.ui.Alignment.Horizontal startAlignment = alignments.getStart();
        int baseBits = baseFlag >> 3;
        // The outer column stacks its children from the top and aligns them to the start edge.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalSpacing, startAlignment, composer1, ((baseFlag >> 3) & 0x70) | (baseBits & 14));
        composer1.startReplaceableGroup(-1323940314);
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer1.consume(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer1.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer1.consume(CompositionLocalsKt.getLocalViewConfiguration());
        androidx.compose.ui.node.ComposeUiNode.Companion composeUi = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 layoutNodeCtor = composeUi.getConstructor();
        kotlin.jvm.functions.Function3 materialize = androidx.compose.ui.layout.LayoutKt.materializerOf(resolvedModifier);
        int nodeBits = (((baseFlag << 3) & 0x70) << 9) & 0x1C00 | 6;
        if (!(composer1.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(layoutNodeCtor);
        } else {
            composer1.useNode();
        }
        composer1.disableReusing();
        androidx.compose.runtime.Composer composePlacer = Updater.a(composer1);
        Updater.b(composePlacer, measurePolicy, composeUi.getSetMeasurePolicy());
        Updater.b(composePlacer, density, composeUi.getSetDensity());
        Updater.b(composePlacer, layoutDirection, composeUi.getSetLayoutDirection());
        Updater.b(composePlacer, viewConfiguration, composeUi.getSetViewConfiguration());
        composer1.enableReusing();
        materialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, nodeBits >> 3 & 0x70);
        composer1.startReplaceableGroup(2058660585);
        composer1.startReplaceableGroup(-1163856341);
        int inputPasses = baseFlag;
        if (((nodeBits >> 9) & 0x0E & 0x0B) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            androidx.compose.foundation.layout.ColumnScopeInstance column = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            if (((((inputPasses >> 6) & 0x70) | 0x06) & 0x51) == 16 && composer1.getSkipping()) {
                composer1.skipToGroupEnd();
            } else {
                androidx.compose.ui.Modifier.Companion thisObject = androidx.compose.ui.Modifier.Companion;
                // The header row is built from a fill-max-width modifier and centers the avatar
                // and the name column vertically.
                androidx.compose.ui.Modifier avatarModifier = SizeKt.fillMaxWidth(thisObject, 1.0F);
                androidx.compose.ui.Alignment.Vertical rowAlignment = alignments.getCenterVertically();
                composer1.startReplaceableGroup(693286680);
                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, composer1, 48);
                composer1.startReplaceableGroup(-1323940314);
                androidx.compose.ui.unit.Density rowDensity = (androidx.compose.ui.unit.Density) composer1.consume(CompositionLocalsKt.getLocalDensity());
                androidx.compose.ui.unit.LayoutDirection rowLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer1.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration rowViewConfiguration = (ViewConfiguration) composer1.consume(CompositionLocalsKt.getLocalViewConfiguration());
                kotlin.jvm.functions.Function0 rowLayoutNodeCtor = composeUi.getConstructor();
                kotlin.jvm.functions.Function3 rowMaterialize = androidx.compose.ui.layout.LayoutKt.materializerOf(avatarModifier);
                if (!(composer1.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer1.startReusableNode();
                if (composer1.getInserting()) {
                    composer1.createNode(rowLayoutNodeCtor);
                } else {
                    composer1.useNode();
                }
                composer1.disableReusing();
                androidx.compose.runtime.Composer rowComposePlacer = Updater.a(composer1);
                Updater.b(rowComposePlacer, rowMeasurePolicy, composeUi.getSetMeasurePolicy());
                Updater.b(rowComposePlacer, rowDensity, composeUi.getSetDensity());
                Updater.b(rowComposePlacer, rowLayoutDirection, composeUi.getSetLayoutDirection());
                Updater.b(rowComposePlacer, rowViewConfiguration, composeUi.getSetViewConfiguration());
                composer1.enableReusing();
                rowMaterialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0);
                composer1.startReplaceableGroup(2058660585);
                composer1.startReplaceableGroup(-678309503);
                RowScopeInstance row = RowScopeInstance.INSTANCE;
                // This group wraps the optional avatar, so the slot table stays consistent whether
                // or not an avatar is emitted.
                composer1.startReplaceableGroup(846092720);
                CharSequence imageUrl = author.getImageUrl();
                // Avatar only when the author has an image
                if (((imageUrl != null) && (imageUrl.length() != 0) ? 0 : 1) == 0) {
                    // The avatar modifier clips to CircleShape on top of a 32 value passed to
                    // SizeKt.q. The remote image uses crop scaling and is followed by an 8 gap
                    // before the name column.
                    androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(SizeKt.q(thisObject, androidx.compose.ui.unit.DpKt.getDp(32)), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                    String it = author.getImageUrl();
                    androidx.compose.ui.layout.ContentScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getCrop();
                    imageloader.ImageParameters imageParameters = new imageloader.ImageParameters(null, null, contentScale, 0.0f, null, 26, null);
                    int imageFlags = imageloader.ImageParameters.$stable << 21;
                    imagecompose.RemoteImageKt.RemoteImage(clipped, null, it, null, null, false, true, imageParameters, null, composer1, imageFlags | 0x180000, 314);
                    SpacerKt.Spacer(SizeKt.t(thisObject, androidx.compose.ui.unit.DpKt.getDp(8)), composer1, 6);
                }
                composer1.endReplaceableGroup();
                composer1.startReplaceableGroup(-483455358);
                // The name and title column uses a top arrangement and start alignment. It is
                // materialized from Modifier.Companion, so it takes no size from the header row's
                // modifier.
                androidx.compose.ui.layout.MeasurePolicy infoMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), composer1, 0);
                composer1.startReplaceableGroup(-1323940314);
                androidx.compose.ui.unit.Density infoDensity = (androidx.compose.ui.unit.Density) composer1.consume(CompositionLocalsKt.getLocalDensity());
                androidx.compose.ui.unit.LayoutDirection infoLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer1.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration infoViewConfiguration = (ViewConfiguration) composer1.consume(CompositionLocalsKt.getLocalViewConfiguration());
                kotlin.jvm.functions.Function0 infoLayoutNodeCtor = composeUi.getConstructor();
                kotlin.jvm.functions.Function3 infoMaterialize = androidx.compose.ui.layout.LayoutKt.materializerOf(thisObject);
                if (!(composer1.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer1.startReusableNode();
                if (composer1.getInserting()) {
                    composer1.createNode(infoLayoutNodeCtor);
                } else {
                    composer1.useNode();
                }
                composer1.disableReusing();
                androidx.compose.runtime.Composer infoComposePlacer = Updater.a(composer1);
                Updater.b(infoComposePlacer, infoMeasurePolicy, composeUi.getSetMeasurePolicy());
                Updater.b(infoComposePlacer, infoDensity, composeUi.getSetDensity());
                Updater.b(infoComposePlacer, infoLayoutDirection, composeUi.getSetLayoutDirection());
                Updater.b(infoComposePlacer, infoViewConfiguration, composeUi.getSetViewConfiguration());
                composer1.enableReusing();
                infoMaterialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0);
                composer1.startReplaceableGroup(2058660585);
                composer1.startReplaceableGroup(-1163856341);
                String nameText = author.getName();
                // A null name falls back to an empty literal, so the name Text is always emitted
                // with the style's author name style.
                if (nameText == null) {
                    nameText = "";
                }
                TextKt.b(nameText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                        style.getAuthorNameStyle(), composer1, 0, 0, 32766);
                composer1.startReplaceableGroup(-229978253);
                String title = author.getTitle();
                // The title and the 4-unit gap above it appear only when getTitle() is non-null
                // and kotlin.text.StringsKt.isBlank does not reject it.
                boolean titleMissing = (title == null) || kotlin.text.StringsKt.isBlank(title);
                if (!titleMissing) {
                    SpacerKt.Spacer(SizeKt.n(thisObject, androidx.compose.ui.unit.DpKt.getDp(4)), composer1, 6);
                    // The title is read again for display. A null second read falls back to an
                    // empty literal, and the text uses the style's author title style.
                    String jobTitle = author.getTitle();
                    if (jobTitle == null) {
                        jobTitle = "";
                    }
                    TextKt.b(jobTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            style.getAuthorTitleStyle(), composer1, 0, 0, 32766);
                }
                // Closes in reverse order: the title group, then the name column's two content
                // groups, its node and its two layout groups, then the header row's two content
                // groups, node and two layout groups.
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                composer1.endNode();
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                composer1.endNode();
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                // Social handles are shown only when the list is non-empty; they are passed to
                // FlowKt.b with a horizontalSpacing of 8 and a crossAxisSpacing of 0. An empty
                // list gets a 16 gap instead, so the section keeps some vertical space either way.
                if (!((Collection) author.getSocialHandles()).isEmpty()) {
                    composer1.startReplaceableGroup(-229977913);
                    androidx.compose.ui.Modifier socialModifier = SizeKt.fillMaxWidth(thisObject, 1.0F);
                    float horizontalSpacing = androidx.compose.ui.unit.DpKt.getDp(8);
                    float crossAxisSpacing = androidx.compose.ui.unit.DpKt.getDp(0);
                    // The style is captured in a local, so the handle lambda uses the style
                    // resolved for this call, whether passed in or taken from the theme.
                    BridgeHeroBlockStyle handleStyle = style;
                    final class SocialHandlesContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                        SocialHandlesContent() {
                            super(2);
                        }

                        /**
                         * Emits one handle layout per entry in list order, each with the style's
                         * social handle text style and a 48 value passed to SizeKt.p. The constant
                         * 70 is sent as changed and 0 as defaults, so every handle uses the
                         * modifier built here.
                         */
                        public final void content(androidx.compose.runtime.Composer handlesComposer, int handlesChanged) {
                            if ((handlesChanged & 0xb) == 2 && handlesComposer.getSkipping()) {
                                handlesComposer.skipToGroupEnd();
                            } else {
                                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventStart(2074789206, handlesChanged, -1,
                                            "com.cysanix.bridge.ui.compose.blocks.AuthorLayout.<anonymous>.<anonymous> (BridgeHeroBlockLayout.kt:266)");
                                }
                                // The handle list is read from author each time the lambda runs,
                                // not when the lambda is created.
                                Iterable<AuthorSocialHandle> socialHandles = (Iterable) author.getSocialHandles();
                                BridgeHeroBlockStyle itemStyle = handleStyle;
                                for (AuthorSocialHandle item : socialHandles) {
                                    HeroBlockLayouts.accessAuthorHandleLayout(SizeKt.p(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(48), 0.0F, 2, null), item,
                                            itemStyle.getSocialHandleStyle(), handlesComposer, 70, 0);
                                }
                                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o2) {
                            content((androidx.compose.runtime.Composer) o, ((Number) o2).intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    // The content lambda is wrapped by composableLambda under a fixed key. Later
                    // compositions therefore find the same wrapper and update it in place instead
                    // of replacing it.
                    com.google.accompanist.flowlayout.FlowKt.b(socialModifier, null, null, horizontalSpacing, null, crossAxisSpacing, null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer1, 2074789206, true, new SocialHandlesContent()), composer1, 12782598, 86);
                    composer1.endReplaceableGroup();
                } else {
                    composer1.startReplaceableGroup(-229977467);
                    SpacerKt.Spacer(SizeKt.n(thisObject, androidx.compose.ui.unit.DpKt.getDp(16)), composer1, 6);
                    composer1.endReplaceableGroup();
                }
                // This 8 gap ends the author section in both branches.
                SpacerKt.Spacer(SizeKt.n(thisObject, androidx.compose.ui.unit.DpKt.getDp(8)), composer1, 6);
            }
        }
        // Closes the outer column's two content groups, its node and its two layout groups, in
        // reverse of how they were opened.
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            // Both the resolved modifier and the resolved style are captured, but changed and
            // defaults are forwarded as received. With bit 4 set, the theme style is looked up
            // again on recompose and capturedStyle is replaced.
            androidx.compose.ui.Modifier capturedModifier = resolvedModifier;
            BridgeHeroBlockStyle capturedStyle = style;
            // Recomposes this layout with the same arguments
            final class AuthorLayoutScope extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                AuthorLayoutScope() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer scopeComposer, int scopeChanged) {
                    HeroBlockLayouts.accessAuthorLayout(capturedModifier, author, capturedStyle, scopeComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((androidx.compose.runtime.Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new AuthorLayoutScope());
        }
    }

    /**
     * Entry point for a hero block. Bits 4, 8 and 0x10 of defaults replace modifier,
     * contentPadding and style; scope and block must be non-null or the checks below throw. The
     * modifier shapes the outer column, and contentPadding wraps only the text column under the
     * image and caption. The style supplies every text style, color and brush here except those of
     * the author section.
     */
    public static final void bridgeHeroBlockLayout(BlockScope scope, ContentBlock.HeroBlock block, androidx.compose.ui.Modifier modifier, PaddingValues contentPadding,
            BridgeHeroBlockStyle style, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        androidx.compose.runtime.Composer composer1 = composer.startRestartGroup(-613013383);
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 4) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        PaddingValues resolvedPadding;
        if ((defaults & 8) != 0) {
            resolvedPadding = androidx.compose.foundation.layout.PaddingKt.c(0.0F, 0.0F, 3, null);
        } else {
            resolvedPadding = contentPadding;
        }
        int flags;
        BridgeHeroBlockStyle resolvedStyle;
        if ((defaults & 0x10) != 0) {
            resolvedStyle = BridgeTheme.INSTANCE.getStyles(composer1, 6).getHeroBlockStyle();
            // With the theme style in use, the 0xe000 bits are cleared from the flags used for
            // tracing and the column setup. The recompose lambda still forwards the original
            // changed value.
            flags = changed & ~0xe000;
        } else {
            resolvedStyle = style;
            flags = changed;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-613013383, flags, -1,
                    "com.cysanix.bridge.ui.compose.blocks.BridgeHeroBlockLayout (BridgeHeroBlockLayout.kt:103)");
        }
        // The Android Context is captured here so the metadata lambda can format the publication
        // date with it.
        Context context = (Context) composer1.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        boolean feedBlockSpecialContent = block.isSpecialBlock();
        // The formatted duration is remembered. formatDuration runs again only when block is not
        // equal to the previous one, or when no value has been stored yet.
        composer1.startReplaceableGroup(1157296644);
        boolean blockChanged = composer1.changed(block);
        Object rememberedDuration = composer1.rememberedValue();
        if (blockChanged || rememberedDuration == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedDuration = FormatUtils.formatDuration(block.getVideoDurationMs());
            composer1.updateRememberedValue(rememberedDuration);
        }
        composer1.endReplaceableGroup();
        String duration = (String) rememberedDuration;
        // The action is built from the block on every composition. The remembered ClickAction
        // below is replaced only when the new action is not equal to the previous one.
        BridgeEvent.OpenBlock action = BridgeEvent.OpenBlock.Companion.from(block);
        composer1.startReplaceableGroup(-1526580968);
        androidx.compose.ui.Modifier modifier2;
        // The hero image is clickable only when the block has an action
        if (action != null) {
            androidx.compose.ui.Modifier.Companion object = androidx.compose.ui.Modifier.Companion;
            composer1.startReplaceableGroup(1157296644);
            boolean actionChanged = composer1.changed(action);
            Object rememberedClick = composer1.rememberedValue();
            if (actionChanged || rememberedClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The click handler holds this exact action instance and sends it on every tap.
                rememberedClick = new ClickAction(action);
                composer1.updateRememberedValue(rememberedClick);
            }
            composer1.endReplaceableGroup();
            modifier2 = androidx.compose.foundation.ClickableKt.e(object, false, null, null, (kotlin.jvm.functions.Function0) rememberedClick, 7, null);
        } else {
            modifier2 = androidx.compose.ui.Modifier.Companion;
        }
        composer1.endReplaceableGroup();
        // Takes three bits from flags shifted right by six. They feed the outer column's measure
        // policy, materialize flags and skip checks.
        int columnFlags = flags >> 6 & 0xe;
        composer1.startReplaceableGroup(-483455358);
        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
        androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.getTop();
        androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
        androidx.compose.ui.Alignment.Horizontal startAlignment = alignments.getStart();
        int columnBits = columnFlags >> 3;
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composer1, columnBits & 0x70 | columnBits & 0xe);
        composer1.startReplaceableGroup(-1323940314);
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer1.consume(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer1.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer1.consume(CompositionLocalsKt.getLocalViewConfiguration());
        androidx.compose.ui.node.ComposeUiNode.Companion composeUi = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 layoutNodeCtor = composeUi.getConstructor();
        kotlin.jvm.functions.Function3 materialize = androidx.compose.ui.layout.LayoutKt.materializerOf(resolvedModifier);
        int nodeBits = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer1.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(layoutNodeCtor);
        } else {
            composer1.useNode();
        }
        composer1.disableReusing();
        androidx.compose.runtime.Composer composePlacer = Updater.a(composer1);
        Updater.b(composePlacer, measurePolicy, composeUi.getSetMeasurePolicy());
        Updater.b(composePlacer, density, composeUi.getSetDensity());
        Updater.b(composePlacer, layoutDirection, composeUi.getSetLayoutDirection());
        Updater.b(composePlacer, viewConfiguration, composeUi.getSetViewConfiguration());
        composer1.enableReusing();
        materialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, nodeBits >> 3 & 0x70);
        composer1.startReplaceableGroup(2058660585);
        composer1.startReplaceableGroup(-1163856341);
        // When the flag test matches and the composer is skipping, none of the block content is
        // re-emitted, and the previous composition stays in place.
        if ((nodeBits >> 9 & 0xe & 0xb) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            androidx.compose.foundation.layout.ColumnScopeInstance column = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            if (((columnFlags >> 6 & 0x70 | 6) & 0x51) == 16 && composer1.getSkipping()) {
                composer1.skipToGroupEnd();
            } else {
                // The image box is materialized from modifier2. Only the image and its overlay
                // react to taps; the caption and the text column below sit outside this box.
                composer1.startReplaceableGroup(733328855);
                androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, composer1, 0);
                composer1.startReplaceableGroup(-1323940314);
                androidx.compose.ui.unit.Density boxDensity = (androidx.compose.ui.unit.Density) composer1.consume(CompositionLocalsKt.getLocalDensity());
                androidx.compose.ui.unit.LayoutDirection boxLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer1.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration boxViewConfiguration = (ViewConfiguration) composer1.consume(CompositionLocalsKt.getLocalViewConfiguration());
                kotlin.jvm.functions.Function0 boxLayoutNodeCtor = composeUi.getConstructor();
                kotlin.jvm.functions.Function3 boxMaterialize = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier2);
                if (!(composer1.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer1.startReusableNode();
                if (composer1.getInserting()) {
                    composer1.createNode(boxLayoutNodeCtor);
                } else {
                    composer1.useNode();
                }
                composer1.disableReusing();
                androidx.compose.runtime.Composer boxComposePlacer = Updater.a(composer1);
                Updater.b(boxComposePlacer, boxMeasurePolicy, composeUi.getSetMeasurePolicy());
                Updater.b(boxComposePlacer, boxDensity, composeUi.getSetDensity());
                Updater.b(boxComposePlacer, boxLayoutDirection, composeUi.getSetLayoutDirection());
                Updater.b(boxComposePlacer, boxViewConfiguration, composeUi.getSetViewConfiguration());
                composer1.enableReusing();
                boxMaterialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0);
                composer1.startReplaceableGroup(2058660585);
                composer1.startReplaceableGroup(-2137368960);
                androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                androidx.compose.ui.Modifier.Companion object = androidx.compose.ui.Modifier.Companion;
                androidx.compose.ui.Modifier imageModifier = SizeKt.fillMaxWidth(object, 1.0F);
                // Prefer the video thumbnail, then the thumbnail, then the image
                String image = block.getVideoThumbnail();
                if (image == null) {
                    image = block.getThumbnailUrl();
                    if (image == null) {
                        image = block.getImageUrl();
                    }
                }
                // The hero image is scaled with ContentScale.FillWidth, which fills the width
                // while keeping the image's aspect ratio. It is drawn at full width as the first
                // child of the box.
                androidx.compose.ui.layout.ContentScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getFillWidth();
                imageloader.ImageParameters imageParameters = new imageloader.ImageParameters(null, null, contentScale, 0.0F, null, 26, null);
                int imageFlags = imageloader.ImageParameters.$stable << 21 | 0x180006;
                BridgeHeroBlockStyle heroStyle = resolvedStyle;
                imagecompose.RemoteImageKt.RemoteImage(imageModifier, null, image, null, null, false, true, imageParameters, null, composer1, imageFlags, 314);
                composer1.startReplaceableGroup(-1628770583);
                String emptyText = "";
                // A special block gets an overlay on the image. It has a box at the bottom center
                // filled with the style's overlay brush and a 120 value passed to SizeKt.n, a play
                // icon tinted with the style's color at the bottom start, and the duration at the
                // bottom end. Later children of a Box are drawn above earlier ones, so the overlay
                // sits on the image.
                if (feedBlockSpecialContent) {
                    androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.b(SizeKt.n(SizeKt.fillMaxWidth(boxScope.align(object, alignments.getBottomCenter()), 1.0F), androidx.compose.ui.unit.DpKt.getDp(120)),
                            heroStyle.getOverlayBrush(), null, 0.0F, 6, null), composer1, 0);
                    androidx.compose.ui.graphics.painter.Painter icon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(DrawableRes.drawableIcon6, composer1, 0);
                    androidx.compose.ui.Modifier iconModifier = boxScope.align(object, alignments.getBottomStart());
                    float overlayPadding = 16;
                    androidx.compose.material.IconKt.a(icon, null, SizeKt.q(androidx.compose.foundation.layout.PaddingKt.i(iconModifier, androidx.compose.ui.unit.DpKt.getDp(overlayPadding)), androidx.compose.ui.unit.DpKt.getDp(48)),
                            heroStyle.getPlayIconTint(), composer1, 56, 0);
                    // A null duration is shown as an empty literal, so the duration Text is always
                    // emitted for a special block.
                    String durationText = duration == null ? "" : duration;
                    TextStyle durationStyle = heroStyle.getDurationStyle();
                    TextKt.b(durationText, androidx.compose.foundation.layout.PaddingKt.i(boxScope.align(object, alignments.getBottomEnd()), androidx.compose.ui.unit.DpKt.getDp(overlayPadding)), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, null, durationStyle, composer1, 0, 0, 32764);
                }
                // Closes the overlay group, then the image box's two content groups, its node and
                // its two layout groups, returning to the outer column.
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                composer1.endNode();
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                composer1.startReplaceableGroup(-1628769837);
                String caption = block.getCaption();
                // The caption box is added only for a non-null caption that kotlin.text.StringsKt.isBlank does not
                // reject. Otherwise the 16 spacer follows the image directly.
                if ((caption != null && !kotlin.text.StringsKt.isBlank(caption) ? 0 : 1) == 0) {
                    // The caption box spans the full width with the style's caption background.
                    // Its text passes no explicit text style.
                    androidx.compose.ui.Modifier captionModifier = androidx.compose.foundation.BackgroundKt.d(SizeKt.fillMaxWidth(object, 1.0F), heroStyle.getCaptionBackground(), null, 2, null);
                    composer1.startReplaceableGroup(733328855);
                    androidx.compose.ui.layout.MeasurePolicy captionMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, composer1, 0);
                    composer1.startReplaceableGroup(-1323940314);
                    androidx.compose.ui.unit.Density captionDensity = (androidx.compose.ui.unit.Density) composer1.consume(CompositionLocalsKt.getLocalDensity());
                    androidx.compose.ui.unit.LayoutDirection captionLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer1.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ViewConfiguration captionViewConfiguration = (ViewConfiguration) composer1.consume(CompositionLocalsKt.getLocalViewConfiguration());
                    kotlin.jvm.functions.Function0 captionLayoutNodeCtor = composeUi.getConstructor();
                    kotlin.jvm.functions.Function3 captionMaterialize = androidx.compose.ui.layout.LayoutKt.materializerOf(captionModifier);
                    if (!(composer1.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer1.startReusableNode();
                    if (composer1.getInserting()) {
                        composer1.createNode(captionLayoutNodeCtor);
                    } else {
                        composer1.useNode();
                    }
                    composer1.disableReusing();
                    androidx.compose.runtime.Composer captionComposePlacer = Updater.a(composer1);
                    Updater.b(captionComposePlacer, captionMeasurePolicy, composeUi.getSetMeasurePolicy());
                    Updater.b(captionComposePlacer, captionDensity, composeUi.getSetDensity());
                    Updater.b(captionComposePlacer, captionLayoutDirection, composeUi.getSetLayoutDirection());
                    Updater.b(captionComposePlacer, captionViewConfiguration, composeUi.getSetViewConfiguration());
                    composer1.enableReusing();
                    captionMaterialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0);
                    composer1.startReplaceableGroup(2058660585);
                    composer1.startReplaceableGroup(-2137368960);
                    // The caption is read again for display, with a fallback for a null second
                    // read.
                    String captionValue = block.getCaption();
                    String captionText = captionValue != null ? captionValue : emptyText;
                    TextKt.b(captionText, androidx.compose.foundation.layout.PaddingKt.i(SizeKt.fillMaxWidth(object, 1.0F), androidx.compose.ui.unit.DpKt.getDp(16)), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, null, null, composer1, 48, 0, 65532);
                    composer1.endReplaceableGroup();
                    composer1.endReplaceableGroup();
                    composer1.endNode();
                    composer1.endReplaceableGroup();
                    composer1.endReplaceableGroup();
                }
                composer1.endReplaceableGroup();
                // This 16 value is used for the gap after the image and caption, and again for the
                // gap above the author section.
                float spacing = 16;
                SpacerKt.Spacer(SizeKt.n(object, androidx.compose.ui.unit.DpKt.getDp(spacing)), composer1, 6);
                // The text column below is padded with resolvedPadding. The image and caption
                // above lie outside it and are not affected by that padding.
                androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(object, resolvedPadding);
                composer1.startReplaceableGroup(-483455358);
                androidx.compose.ui.layout.MeasurePolicy contentMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), composer1, 0);
                composer1.startReplaceableGroup(-1323940314);
                androidx.compose.ui.unit.Density contentDensity = (androidx.compose.ui.unit.Density) composer1.consume(CompositionLocalsKt.getLocalDensity());
                androidx.compose.ui.unit.LayoutDirection contentLayoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer1.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration contentViewConfiguration = (ViewConfiguration) composer1.consume(CompositionLocalsKt.getLocalViewConfiguration());
                kotlin.jvm.functions.Function0 contentLayoutNodeCtor = composeUi.getConstructor();
                kotlin.jvm.functions.Function3 contentMaterialize = androidx.compose.ui.layout.LayoutKt.materializerOf(paddedModifier);
                if (!(composer1.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer1.startReusableNode();
                if (composer1.getInserting()) {
                    composer1.createNode(contentLayoutNodeCtor);
                } else {
                    composer1.useNode();
                }
                composer1.disableReusing();
                androidx.compose.runtime.Composer contentComposePlacer = Updater.a(composer1);
                Updater.b(contentComposePlacer, contentMeasurePolicy, composeUi.getSetMeasurePolicy());
                Updater.b(contentComposePlacer, contentDensity, composeUi.getSetDensity());
                Updater.b(contentComposePlacer, contentLayoutDirection, composeUi.getSetLayoutDirection());
                Updater.b(contentComposePlacer, contentViewConfiguration, composeUi.getSetViewConfiguration());
                composer1.enableReusing();
                contentMaterialize.invoke(SkippableUpdater.a(SkippableUpdater.b(composer1)), composer1, 0);
                composer1.startReplaceableGroup(2058660585);
                composer1.startReplaceableGroup(-1163856341);
                androidx.compose.ui.Modifier titleModifier = SizeKt.fillMaxWidth(object, 1.0F);
                // The title is converted by UtilsKt.styledText using the style's title markup
                // style. It is shown at full width with the title text style.
                TextKt.b(UtilsKt.styledText(block.getTitle(), heroStyle.getTitleMarkupStyle(), composer1, 0), titleModifier, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, heroStyle.getTitleStyle(), composer1, 48, 0, 32764);
                androidx.compose.ui.Modifier metadataModifier = SizeKt.fillMaxWidth(object, 1.0F);
                float metadataSpacing = androidx.compose.ui.unit.DpKt.getDp(8);
                com.google.accompanist.flowlayout.FlowCrossAxisAlignment metadataAlignment = com.google.accompanist.flowlayout.FlowCrossAxisAlignment.Center;
                // Date, category and read time, separated by vertical dividers
                final class MetadataContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                    MetadataContent() {
                        super(2);
                    }

                    /**
                     * Dividers appear only between items. A divider precedes the category only
                     * when a date exists, and precedes the read time when a date or category
                     * exists. Example: no date, category present and 5 read minutes gives
                     * category, divider, read time, with nothing before the category.
                     */
                    public final void content(androidx.compose.runtime.Composer metadataComposer, int metadataChanged) {
                        if ((metadataChanged & 0xb) == 2 && metadataComposer.getSkipping()) {
                            metadataComposer.skipToGroupEnd();
                        } else {
                            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                androidx.compose.runtime.ComposerKt.traceEventStart(1949142995, metadataChanged, -1,
                                        "com.cysanix.bridge.ui.compose.blocks.BridgeHeroBlockLayout.<anonymous>.<anonymous>.<anonymous> (BridgeHeroBlockLayout.kt:169)");
                            }
                            // The date is formatted by FormatUtils.formatDate with the captured
                            // Context and the style's date format. A null date emits nothing and
                            // leaves no divider for the category.
                            LocalDateTime datePublished = block.getDate();
                            metadataComposer.startReplaceableGroup(1155948510);
                            if (datePublished != null) {
                                Context dateContext = context;
                                BridgeHeroBlockStyle dateStyle = heroStyle;
                                TextKt.b(FormatUtils.formatDate(datePublished, dateContext, dateStyle.getDateFormat()), null, 0L, 0L,
                                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, dateStyle.getMetadataStyle(),
                                        metadataComposer, 0, 0, 32766);
                                Unit unit = Unit.INSTANCE;
                            }
                            metadataComposer.endReplaceableGroup();
                            String category = block.getCategory();
                            metadataComposer.startReplaceableGroup(1155948762);
                            if (category != null) {
                                ContentBlock.HeroBlock categoryBlock = block;
                                BridgeHeroBlockStyle categoryStyle = heroStyle;
                                metadataComposer.startReplaceableGroup(1155948788);
                                if (categoryBlock.getDate() != null) {
                                    androidx.compose.ui.Modifier dividerModifier = SizeKt.t(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(1));
                                    float dividerThickness = androidx.compose.ui.unit.DpKt.getDp(16);
                                    androidx.compose.material.DividerKt.a(dividerModifier, categoryStyle.getDividerColor(), dividerThickness, 0.0F,
                                            metadataComposer, 390, 8);
                                }
                                metadataComposer.endReplaceableGroup();
                                TextKt.b(category, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                        categoryStyle.getMetadataStyle(), metadataComposer, 0, 0, 32766);
                                Unit unit = Unit.INSTANCE;
                            }
                            metadataComposer.endReplaceableGroup();
                            // Read minutes arrive as a Number and are truncated with intValue. The
                            // same count is passed to UtilsKt.pluralString with
                            // IntegerRes.integerValue8, both as the quantity and as the only
                            // format argument.
                            Number readMinutes = block.getReadMinutes();
                            if (readMinutes != null) {
                                ContentBlock.HeroBlock readBlock = block;
                                BridgeHeroBlockStyle readStyle = heroStyle;
                                int minutes = readMinutes.intValue();
                                metadataComposer.startReplaceableGroup(1155949106);
                                if (readBlock.getDate() != null || readBlock.getCategory() != null) {
                                    androidx.compose.ui.Modifier dividerModifier = SizeKt.t(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(1));
                                    float dividerThickness = androidx.compose.ui.unit.DpKt.getDp(16);
                                    androidx.compose.material.DividerKt.a(dividerModifier, readStyle.getDividerColor(), dividerThickness, 0.0F,
                                            metadataComposer, 390, 8);
                                }
                                metadataComposer.endReplaceableGroup();
                                TextKt.b(UtilsKt.pluralString(IntegerRes.integerValue8, minutes, new Object[]{minutes}, metadataComposer,
                                        512, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                        readStyle.getMetadataStyle(), metadataComposer, 0, 0, 32766);
                            }
                            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                androidx.compose.runtime.ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o2) {
                        content((androidx.compose.runtime.Composer) o, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // The metadata lambda is wrapped under key 1949142995, the same key its trace call
                // uses, and passed to FlowKt.b with an 8 value and FlowCrossAxisAlignment.Center.
                androidx.compose.runtime.internal.ComposableLambda metadataContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer1, 1949142995, true, new MetadataContent());
                // heroStyle already holds resolvedStyle, so this assignment leaves the value
                // unchanged. The sponsor, author, summary and recompose steps below read
                // resolvedStyle.
                resolvedStyle = heroStyle;
                com.google.accompanist.flowlayout.FlowKt.b(metadataModifier, null, null, metadataSpacing, metadataAlignment, 0.0F, null, metadataContent, composer1,
                        12610566, 102);
                composer1.startReplaceableGroup(-1698282707);
                // The sponsor section appears only for a non-empty list. It is preceded by a 24
                // gap and renders with the metadata text style.
                if (!((Collection) block.getSponsors()).isEmpty()) {
                    SpacerKt.Spacer(SizeKt.n(object, androidx.compose.ui.unit.DpKt.getDp(24)), composer1, 6);
                    SponsorLayoutKt.sponsorLayout(SizeKt.fillMaxWidth(object, 1.0F), block.getSponsors(), resolvedStyle.getMetadataStyle(),
                            composer1, 70, 0);
                }
                composer1.endReplaceableGroup();
                float sectionSpacing = 24;
                // This 24 gap follows the metadata or the sponsors in every case.
                SpacerKt.Spacer(SizeKt.n(object, androidx.compose.ui.unit.DpKt.getDp(sectionSpacing)), composer1, 6);
                Author author = block.getAuthor();
                composer1.startReplaceableGroup(-1698282317);
                // An author adds a divider and a 16 gap before authorLayout. authorLayout receives
                // a null style with defaults 4, so it always uses the theme's hero block style
                // rather than resolvedStyle.
                if (author != null) {
                    androidx.compose.material.DividerKt.a(SizeKt.fillMaxWidth(object, 1.0F), resolvedStyle.getDividerColor(), 0.0F, 0.0F, composer1, 6, 12);
                    SpacerKt.Spacer(SizeKt.n(object, androidx.compose.ui.unit.DpKt.getDp(spacing)), composer1, 6);
                    authorLayout(SizeKt.fillMaxWidth(object, 1.0F), author, null, composer1, 70, 4);
                    Unit unit = Unit.INSTANCE;
                }
                composer1.endReplaceableGroup();
                // This divider is drawn whether or not the block has an author. It separates the
                // author section, or the metadata directly, from the summary.
                androidx.compose.material.DividerKt.a(SizeKt.fillMaxWidth(object, 1.0F), resolvedStyle.getDividerColor(), 0.0F, 0.0F, composer1, 6, 12);
                String summary = block.getSummary();
                // The summary and the 24 gap before it appear only for a non-null summary that
                // kotlin.text.StringsKt.isBlank does not reject.
                if ((summary != null && !kotlin.text.StringsKt.isBlank(summary) ? 0 : 1) == 0) {
                    SpacerKt.Spacer(SizeKt.n(object, androidx.compose.ui.unit.DpKt.getDp(sectionSpacing)), composer1, 6);
                    androidx.compose.ui.Modifier summaryModifier = SizeKt.fillMaxWidth(object, 1.0F);
                    String summaryText = block.getSummary();
                    // The summary is read again and asserted non-null, then styled with the
                    // summary markup style and drawn with the summary text style.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(summaryText);
                    TextKt.b(UtilsKt.styledText(summaryText, resolvedStyle.getSummaryMarkupStyle(), composer1, 0), summaryModifier, 0L,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, resolvedStyle.getSummaryStyle(), composer1,
                            48, 0, 32764);
                }
                // Closes the padded text column's two content groups, its node and its two layout
                // groups.
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
                composer1.endNode();
                composer1.endReplaceableGroup();
                composer1.endReplaceableGroup();
            }
        }
        // Closes the outer column's two content groups, its node and its two layout groups, before
        // tracing ends and the restart group is closed.
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        if (scopeUpdate != null) {
            androidx.compose.ui.Modifier capturedModifier = resolvedModifier;
            PaddingValues capturedPadding = resolvedPadding;
            // capturedStyle holds the theme style when bit 0x10 of defaults is set. Because
            // defaults is forwarded unchanged, a recompose resolves the style from the theme
            // again.
            BridgeHeroBlockStyle capturedStyle = resolvedStyle;
            // Recomposes this layout with the same arguments
            final class HeroBlockScope extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                HeroBlockScope() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer scopeComposer, int scopeChanged) {
                    HeroBlockLayouts.bridgeHeroBlockLayout(scope, block, capturedModifier, capturedPadding, capturedStyle, scopeComposer,
                            changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((androidx.compose.runtime.Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new HeroBlockScope());
        }
    }

    /**
     * Public pass-through to the private authorHandleLayout. The social handle lambda and the
     * handle's recompose lambda both call it.
     */
    public static final void accessAuthorHandleLayout(androidx.compose.ui.Modifier modifier, AuthorSocialHandle handle, TextStyle textStyle, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        authorHandleLayout(modifier, handle, textStyle, composer, changed, defaults);
    }

    /**
     * Public pass-through to the private authorLayout, called by the author layout's recompose
     * lambda.
     */
    public static final void accessAuthorLayout(androidx.compose.ui.Modifier modifier, Author author, BridgeHeroBlockStyle style, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        authorLayout(modifier, author, style, composer, changed, defaults);
    }

    /**
     * A zero-argument click handler that holds one OpenBlock event and sends that same instance to
     * BridgeUICompose.INSTANCE.onEvent on every tap. bridgeHeroBlockLayout keeps one instance per
     * distinct action.
     */
    private static final class ClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final BridgeEvent.OpenBlock event;

        ClickAction(BridgeEvent.OpenBlock event) {
            super(0);
            this.event = event;
        }

        public final void click() {
            BridgeUICompose.INSTANCE.onEvent(this.event);
        }

        @Override
        public Object invoke() {
            click();
            return Unit.INSTANCE;
        }
    }
}
