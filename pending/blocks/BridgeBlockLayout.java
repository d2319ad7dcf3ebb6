package blocks;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import i0.j_2;
import i0.l1_2;
import i0.l_2;

import app.brivavex.BridgeScope;
import app.poll.BridgeUICompose;

import x.k0_2;
import x.m0_2;

/**
 * Dispatches each content block type to its own layout.
 */
public abstract class BridgeBlockLayout {

    /**
     * Bits 4 and 8 of defaults mark modifier and paddingValues as omitted; each is then replaced
     * by its default before use.
     */
    public static final void renderBlock(BridgeScope bridgeScope, ContentBlock contentBlock, t0.g_2 modifier, m0_2 paddingValues, j_2 composer, int changed, int defaults) {
        // The group opened here is paired with the restart registration at either exit, the early
        // return for custom rendering or the normal end.
        j_2 restartComposer = composer.p(-2001882337);
        if ((defaults & 4) != 0) {
            modifier = t0.g_2.w;
        }
        if ((defaults & 8) != 0) {
            paddingValues = k0_2.c(0.0f, 0.0f, 3, null);
        }
        if (l_2.M()) {
            l_2.X(-2001882337, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout (BridgeBlockLayout.kt:11)");
        }
        // When a custom renderer claims the block, none of the built-in layouts below run, but a
        // restart callback is still registered.
        if (BridgeUICompose.INSTANCE.useCustomRenderer(contentBlock, modifier, restartComposer, ((changed >> 3) & 112) | 520)) {
            if (l_2.M()) {
                l_2.W();
            }
            l1_2 scopeUpdate = restartComposer.y();
            if (scopeUpdate != null) {
                t0.g_2 restartModifier = modifier;
                m0_2 restartPadding = paddingValues;
                final class CustomRendererRestart extends Lambda implements Function2 {
                    CustomRendererRestart() {
                        super(2);
                    }

                    public final void invoke(j_2 nextComposer, int force) {
                        // Re-entry reuses the same block, modifier, padding and defaults, and sets
                        // bit 0 of changed.
                        BridgeBlockLayout.renderBlock(bridgeScope, contentBlock, restartModifier, restartPadding, nextComposer, changed | 1, defaults);
                    }

                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((j_2) composerArg, ((Number) forceArg).intValue());
                        return kotlin.Unit.INSTANCE;
                    }
                }
                scopeUpdate.a(new CustomRendererRestart());
            }
            return;
        }
        // Each branch opens a group with its own key and closes it with M(), so the layout choice
        // stays separate between block types.
        if (contentBlock instanceof ContentBlock.HeroBlock) {
            restartComposer.e(546615088);
            // Hero, related-content, feed and gallery layouts receive modifier and padding
            // separately; all others get the padding already applied to the modifier through
            // k0_2.h.
            HeroBlockLayouts.BridgeHeroBlockLayout(bridgeScope, (ContentBlock.HeroBlock) contentBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.TextBlock) {
            restartComposer.e(546615238);
            TextBlockLayout.renderTextBlock(bridgeScope, (ContentBlock.TextBlock) contentBlock, k0_2.h(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.ImageBlock) {
            restartComposer.e(546615380);
            BridgeImageBlockLayout.ImageBlockLayout(bridgeScope, (ContentBlock.ImageBlock) contentBlock, k0_2.h(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.VideoBlock) {
            restartComposer.e(546615523);
            VideoBlockLayout.VideoBlockLayout(bridgeScope, (ContentBlock.VideoBlock) contentBlock, k0_2.h(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.QuoteBlock) {
            restartComposer.e(546615666);
            BridgeQuoteBlockLayout.quoteBlock(bridgeScope, (ContentBlock.QuoteBlock) contentBlock, k0_2.h(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.ButtonBlock) {
            restartComposer.e(546615810);
            ButtonBlockLayout.renderButton(bridgeScope, (ContentBlock.ButtonBlock) contentBlock, k0_2.h(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.RelatedContentBlock) {
            restartComposer.e(546615963);
            RelatedContentBlockLayout.RelatedContentBlockLayout(bridgeScope, (ContentBlock.RelatedContentBlock) contentBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.FeedBlock) {
            restartComposer.e(546616123);
            BridgeFeedBlockLayout.FeedBlockLayout(bridgeScope, (ContentBlock.FeedBlock) contentBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.FormBlock) {
            restartComposer.e(546616273);
            BridgeFormBlockLayout.FormBlockLayout(bridgeScope, (ContentBlock.FormBlock) contentBlock, k0_2.h(modifier, paddingValues), restartComposer, (changed & 14) | 64, 0);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.PollBlock) {
            restartComposer.e(546616414);
            BridgePollBlockLayout.PollBlockLayout(bridgeScope, (ContentBlock.PollBlock) contentBlock, k0_2.h(modifier, paddingValues), restartComposer, (changed & 14) | 64, 0);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.GalleryBlock) {
            restartComposer.e(546616558);
            ContentBlock.GalleryBlock galleryBlock = (ContentBlock.GalleryBlock) contentBlock;
            // Only CAROUSEL and GRID draw anything; PREVIEW and any other type open and close an
            // empty group.
            switch (galleryBlock.getGalleryType()) {
                case CAROUSEL:
                    restartComposer.e(546616672);
                    GalleryCarouselBlockLayout.GalleryCarouselBlockLayout(bridgeScope, galleryBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
                    restartComposer.M();
                    break;
                case GRID:
                    restartComposer.e(546616858);
                    GalleryGridBlockLayout.GalleryGridBlockLayout(bridgeScope, galleryBlock, modifier, paddingValues, null, restartComposer, (changed & 14) | 64 | (changed & 896) | (changed & 7168), 16);
                    restartComposer.M();
                    break;
                case PREVIEW:
                    restartComposer.e(546617043);
                    restartComposer.M();
                    break;
                default:
                    restartComposer.e(546617149);
                    restartComposer.M();
                    break;
            }
            // Closes the outer gallery group after the inner one for the chosen type.
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.CollectionHeaderBlock) {
            restartComposer.e(546617210);
            CollectionHeaderBlockLayout.CollectionHeaderBlockLayout(bridgeScope, (ContentBlock.CollectionHeaderBlock) contentBlock, k0_2.h(modifier, paddingValues), null, restartComposer, (changed & 14) | 64, 8);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.CollectionContentBlock) {
            restartComposer.e(546617376);
            VideoBlockLayout.CollectionContentBlockLayout(bridgeScope, (ContentBlock.CollectionContentBlock) contentBlock, k0_2.h(modifier, paddingValues), restartComposer, (changed & 14) | 64, 0);
            restartComposer.M();
        } else if (contentBlock instanceof ContentBlock.SelriTiaBlock) {
            restartComposer.e(546617534);
            SelriTiaBlockLayout.SelriTiaBlockLayout(bridgeScope, (ContentBlock.SelriTiaBlock) contentBlock, k0_2.h(modifier, paddingValues), restartComposer, (changed & 14) | 64, 0);
            restartComposer.M();
        } else if ((contentBlock instanceof ContentBlock.CampaignBlock) || (contentBlock instanceof ContentBlock.CustomContentBlock) || (contentBlock instanceof ContentBlock.ErrorBlock)) {
            restartComposer.e(546617776);
            restartComposer.M();
        } else {
            // Any other block type renders nothing instead of failing.
            restartComposer.e(546617798);
            restartComposer.M();
        }
        if (l_2.M()) {
            l_2.W();
        }
        // Registered after every branch, so a later recomposition re-runs renderBlock whichever
        // layout was chosen.
        l1_2 scopeUpdate = restartComposer.y();
        if (scopeUpdate != null) {
            t0.g_2 restartModifier = modifier;
            m0_2 restartPadding = paddingValues;
            final class BlockLayoutRestart extends Lambda implements Function2 {
                BlockLayoutRestart() {
                    super(2);
                }

                public final void invoke(j_2 nextComposer, int force) {
                    BridgeBlockLayout.renderBlock(bridgeScope, contentBlock, restartModifier, restartPadding, nextComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((j_2) composerArg, ((Number) forceArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new BlockLayoutRestart());
        }
    }
}
