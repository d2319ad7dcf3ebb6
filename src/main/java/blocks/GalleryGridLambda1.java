/*
 * Adapts a six-argument call of modifier, image block, gallery block, style, composer and changed
 * flags to BridgeGalleryGridBlockLayoutKt.GalleryGridItem. invoke casts each Object in that order
 * and unboxes the flags. The single INSTANCE is wrapped by GalleryGridSingletons. Unlike the
 * carousel adapter, this one also takes a Modifier.
 */
package blocks;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GalleryGridLambda1
        extends Lambda
        implements Function6 {
    public static final GalleryGridLambda1 INSTANCE = new GalleryGridLambda1();

    GalleryGridLambda1() {
        // Arity 6 matches Function6; the composer and the flags come last.
        super(6);
    }

    public final void renderGalleryGrid(Modifier modifier, ContentBlock.ImageBlock imageBlock, ContentBlock.GalleryBlock galleryBlock, BridgeGalleryGridBlockStyle style, Composer composer, int i) {
        // The modifier is checked as well, so a null fails before rendering.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(imageBlock, "imageBlock");
        Intrinsics.checkNotNullParameter(galleryBlock, "galleryBlock");
        Intrinsics.checkNotNullParameter(style, "style");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1037367491, i, -1, "com.examplecorp.bridge.ui.compose.blocks.ComposableSingletons$BridgeGalleryGridBlockLayoutKt.lambda-1.<anonymous> (BridgeGalleryGridBlockLayout.kt:56)");
        }
        // Forward the modifier and style changed bits to the item composable
        BridgeGalleryGridBlockLayoutKt.GalleryGridItem(modifier, imageBlock, galleryBlock, style, composer, i & 0xE | 0x240 | i & 0x1C00);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object modifier, Object imageBlock, Object galleryBlock, Object style, Object composer, Object changed) {
        // The casts follow the parameter order; the flags must arrive as a Number or unboxing
        // fails.
        renderGalleryGrid((Modifier) modifier, (ContentBlock.ImageBlock) imageBlock, (ContentBlock.GalleryBlock) galleryBlock, (BridgeGalleryGridBlockStyle) style, (Composer) composer,
                ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
