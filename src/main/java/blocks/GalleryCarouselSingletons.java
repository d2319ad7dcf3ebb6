/*
 * Holds the composable wrapper of GalleryCarouselLambda1, created once at class load, keyed like
 * its trace call.
 */
package blocks;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function5;

public final class GalleryCarouselSingletons {
    public static final GalleryCarouselSingletons INSTANCE = new GalleryCarouselSingletons();

    public static Function5 lambda1 = ComposableLambdaKt.composableLambdaInstance(123896859, false, GalleryCarouselLambda1.INSTANCE);

    public final Function5 getLambda1() {
        return lambda1;
    }
}
