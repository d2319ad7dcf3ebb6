/*
 * Adapts a five-argument call of image block, gallery block, style, composer and changed flags to
 * BridgeGalleryCarouselBlockLayoutKt.GalleryCarouselItem. invoke casts the Objects in that order
 * and unboxes the flags. The single INSTANCE is wrapped by GalleryCarouselSingletons.
 */
package blocks;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GalleryCarouselLambda1
        extends Lambda
        implements Function5 {
    public static final GalleryCarouselLambda1 INSTANCE = new GalleryCarouselLambda1();

    GalleryCarouselLambda1() {
        // Arity 5 matches Function5; the composer and the flags are the last two arguments.
        super(5);
    }

    public final void renderGalleryCarousel(ContentBlock.ImageBlock imageBlock, ContentBlock.GalleryBlock galleryBlock, BridgeGalleryCarouselBlockStyle style, Composer composer, int i) {
        // A null in any of the three content arguments fails here, before tracing or rendering.
        Intrinsics.checkNotNullParameter(imageBlock, "imageBlock");
        Intrinsics.checkNotNullParameter(galleryBlock, "galleryBlock");
        Intrinsics.checkNotNullParameter(style, "style");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(123896859, i, -1, "com.examplecorp.bridge.ui.compose.blocks.ComposableSingletons$BridgeGalleryCarouselBlockLayoutKt.lambda-1.<anonymous> (BridgeGalleryCarouselBlockLayout.kt:67)");
        }
        // Precedence makes this 72 | (i & 0x380): only the masked caller bits pass through, and 72
        // is always set.
        BridgeGalleryCarouselBlockLayoutKt.GalleryCarouselItem(imageBlock, galleryBlock, style, composer, 72 | i & 0x380);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object imageBlock, Object galleryBlock, Object style, Object composer, Object changed) {
        // The argument order must match renderGalleryCarousel; a mismatch throws
        // ClassCastException.
        renderGalleryCarousel((ContentBlock.ImageBlock) imageBlock, (ContentBlock.GalleryBlock) galleryBlock, (BridgeGalleryCarouselBlockStyle) style, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
