/*
 * Renders one ContentBlock in Compose by choosing the layout that matches its runtime type.
 * BridgeUICompose gets the first chance through a custom renderer; if it reports handling the
 * block, no built-in layout runs. Otherwise an if/else chain over ContentBlock subtypes calls the
 * matching layout, each inside its own replaceable group, and gallery blocks are split again by
 * gallery type. Both exit paths close the restart group and, when Compose hands back a scope,
 * register a lambda that re-invokes renderBlock with the same arguments so this call can recompose
 * on its own.
 */
package blocks;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import app.poll.BlockScope;
import app.poll.BridgeUICompose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

/**
 * Holds only a static entry point; the class itself is never built here.
 */
public abstract class BridgeBlockLayout {

    /**
     * defaults marks omitted optional arguments: the 4 bit replaces modifier and the 8 bit
     * replaces paddingValues. changed carries the caller's Compose change flags, parts of which
     * are passed on to the chosen layout.
     */
    public static final void renderBlock(BlockScope bridgeScope, ContentBlock contentBlock, androidx.compose.ui.Modifier modifier, PaddingValues paddingValues, Composer composer, int changed, int defaults) {
        // Every later Compose call goes through the returned composer, and each of the two exits
        // must close this group with endRestartGroup.
        Composer restartComposer = composer.startRestartGroup(-2001882337);
        if ((defaults & 4) != 0) {
            modifier = androidx.compose.ui.Modifier.Companion;
        }
        if ((defaults & 8) != 0) {
            // Default padding comes from PaddingKt.c with both float arguments zero.
            paddingValues = PaddingKt.c(0.0f, 0.0f, 3, null);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2001882337, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout (BridgeBlockLayout.kt:11)");
        }
        // The custom renderer receives the block and modifier only; paddingValues is not passed to
        // it. When it returns true, the trace and restart group are closed here and the method
        // returns before any built-in layout runs.
        if (BridgeUICompose.INSTANCE.useCustomRenderer(contentBlock, modifier, restartComposer, ((changed >> 3) & 112) | 520)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // endRestartGroup returns null when nothing needs to restart this call; a lambda is
            // registered only otherwise.
            ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
            if (scopeUpdate != null) {
                // modifier and paddingValues were reassigned above, so Java will not let the local
                // class capture them; these effectively final copies hold the values after
                // defaulting.
                androidx.compose.ui.Modifier restartModifier = modifier;
                PaddingValues restartPadding = paddingValues;
                final class CustomRendererRestart extends Lambda implements Function2 {
                    CustomRendererRestart() {
                        super(2);
                    }

                    public final void invoke(Composer nextComposer, int force) {
                        // Re-enters renderBlock with the same scope, block and defaults, and with
                        // changed that has its lowest bit set.
                        BridgeBlockLayout.renderBlock(bridgeScope, contentBlock, restartModifier, restartPadding, nextComposer, changed | 1, defaults);
                    }

                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((Composer) composerArg, ((Number) forceArg).intValue());
                        return kotlin.Unit.INSTANCE;
                    }
                }
                scopeUpdate.updateScope(new CustomRendererRestart());
            }
            return;
        }
        // Checks run top to bottom and the first matching subtype wins. Each branch opens a group
        // with its own key, so Compose keeps the branches apart when the block's type changes
        // between recompositions.
        if (contentBlock instanceof ContentBlock.HeroBlock) {
            restartComposer.startReplaceableGroup(546615088);
            // Hero, related-content, feed and gallery layouts receive modifier and padding
            // separately; all others get the padding already applied to the modifier through
            // PaddingKt.h.
            HeroBlockLayouts.bridgeHeroBlockLayout(bridgeScope, (ContentBlock.HeroBlock) contentBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.TextBlock) {
            restartComposer.startReplaceableGroup(546615238);
            // Text, image, video, quote, button and collection-header layouts take an extra null
            // argument with defaults 8, while form, poll, collection-content and SelriTia layouts
            // take none and pass 0.
            TextBlockLayout.renderTextBlock(bridgeScope, (ContentBlock.TextBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.ImageBlock) {
            restartComposer.startReplaceableGroup(546615380);
            BridgeImageBlockLayout.ImageBlockLayout(bridgeScope, (ContentBlock.ImageBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.VideoBlock) {
            restartComposer.startReplaceableGroup(546615523);
            VideoBlockLayoutKt.VideoBlockLayout(bridgeScope, (ContentBlock.VideoBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.QuoteBlock) {
            restartComposer.startReplaceableGroup(546615666);
            BridgeQuoteBlockLayout.quoteBlock(bridgeScope, (ContentBlock.QuoteBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.ButtonBlock) {
            restartComposer.startReplaceableGroup(546615810);
            ButtonBlockLayout.renderButton(bridgeScope, (ContentBlock.ButtonBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.RelatedContentBlock) {
            restartComposer.startReplaceableGroup(546615963);
            RelatedContentBlockLayout.RelatedContentBlockLayout(bridgeScope, (ContentBlock.RelatedContentBlock) contentBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.FeedBlock) {
            restartComposer.startReplaceableGroup(546616123);
            BridgeFeedBlockLayout.FeedBlockLayout(bridgeScope, (ContentBlock.FeedBlock) contentBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.FormBlock) {
            restartComposer.startReplaceableGroup(546616273);
            BridgeFormBlockLayout.FormBlockLayout(bridgeScope, (ContentBlock.FormBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), restartComposer, (changed & 14) | 64, 0);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.PollBlock) {
            restartComposer.startReplaceableGroup(546616414);
            BridgePollBlockLayout.PollBlockLayout(bridgeScope, (ContentBlock.PollBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), restartComposer, (changed & 14) | 64, 0);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.GalleryBlock) {
            restartComposer.startReplaceableGroup(546616558);
            ContentBlock.GalleryBlock galleryBlock = (ContentBlock.GalleryBlock) contentBlock;
            // Gallery type opens a second group nested inside the gallery group; only CAROUSEL and
            // GRID call a layout.
            switch (galleryBlock.getGalleryType()) {
                case CAROUSEL:
                    restartComposer.startReplaceableGroup(546616672);
                    GalleryCarouselBlockLayout.GalleryCarouselBlockLayout(bridgeScope, galleryBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
                    restartComposer.endReplaceableGroup();
                    break;
                case GRID:
                    restartComposer.startReplaceableGroup(546616858);
                    GalleryGridBlockLayout.GalleryGridBlockLayout(bridgeScope, galleryBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
                    restartComposer.endReplaceableGroup();
                    break;
                // PREVIEW and any other gallery type open and close an empty group, so nothing is
                // drawn for them.
                case PREVIEW:
                    restartComposer.startReplaceableGroup(546617043);
                    restartComposer.endReplaceableGroup();
                    break;
                default:
                    restartComposer.startReplaceableGroup(546617149);
                    restartComposer.endReplaceableGroup();
                    break;
            }
            // Closes the outer gallery group after whichever nested group ran.
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.CollectionHeaderBlock) {
            restartComposer.startReplaceableGroup(546617210);
            CollectionHeaderBlockLayoutKt.CollectionHeaderBlockLayout(bridgeScope, (ContentBlock.CollectionHeaderBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.CollectionContentBlock) {
            restartComposer.startReplaceableGroup(546617376);
            CollectionContentBlockLayoutKt.CollectionContentBlockLayout(bridgeScope, (ContentBlock.CollectionContentBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), restartComposer, (changed & 14) | 64, 0);
            restartComposer.endReplaceableGroup();
        } else if (contentBlock instanceof ContentBlock.SelriTiaBlock) {
            restartComposer.startReplaceableGroup(546617534);
            SelriTiaBlockLayout.SelriTiaBlockLayout(bridgeScope, (ContentBlock.SelriTiaBlock) contentBlock, PaddingKt.padding(modifier, paddingValues), restartComposer, (changed & 14) | 64, 0);
            restartComposer.endReplaceableGroup();
        } else if ((contentBlock instanceof ContentBlock.CampaignBlock) || (contentBlock instanceof ContentBlock.CustomContentBlock) || (contentBlock instanceof ContentBlock.ErrorBlock)) {
            restartComposer.startReplaceableGroup(546617776);
            restartComposer.endReplaceableGroup();
        } else {
            // Any other subtype also draws nothing, in a separate empty group.
            restartComposer.startReplaceableGroup(546617798);
            restartComposer.endReplaceableGroup();
        }
        // The trace ends before the restart group closes, matching the early-return path above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            // Same capture as on the custom-renderer path, so a restart re-runs the whole dispatch
            // with the defaulted modifier and padding.
            androidx.compose.ui.Modifier restartModifier = modifier;
            PaddingValues restartPadding = paddingValues;
            final class BlockLayoutRestart extends Lambda implements Function2 {
                BlockLayoutRestart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int force) {
                    BridgeBlockLayout.renderBlock(bridgeScope, contentBlock, restartModifier, restartPadding, nextComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new BlockLayoutRestart());
        }
    }
}
