/*
 * Adapts a four-argument call of article, style, composer and changed flags to
 * BridgeFeedBlockLayoutKt.FeedBlockItem. invoke casts each Object argument, unboxes the flags from
 * a Number and returns Unit. The single INSTANCE is wrapped once by FeedBlockSingletons.
 */
package blocks;

import com.cysanix.bridge.core.domain.models.Article;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeedBlockLambda1
        extends Lambda
        implements Function4 {
    public static final FeedBlockLambda1 INSTANCE = new FeedBlockLambda1();

    FeedBlockLambda1() {
        // Arity 4 matches the Function4 that invoke implements.
        super(4);
    }

    @Override
    public Object invoke(Object article, Object style, Object composer, Object changed) {
        // An argument of the wrong type throws ClassCastException here, before rendering starts.
        renderFeedBlock((Article) article, (BridgeFeedBlockItemStyle) style, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderFeedBlock(Article article, BridgeFeedBlockItemStyle style, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(style, "style");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(564742672, i, -1, "com.examplecorp.bridge.ui.compose.blocks.ComposableSingletons$BridgeFeedBlockLayoutKt.lambda-1.<anonymous> (BridgeFeedBlockLayout.kt:69)");
        }
        // Forward the style's changed bits to the item composable
        BridgeFeedBlockLayoutKt.FeedBlockItem(article, style, composer, i & 0x70 | 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
