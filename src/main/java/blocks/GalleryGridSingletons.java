/*
 * Holds the composable wrapper of GalleryGridLambda1, created once at class load, keyed like its
 * trace call.
 */
package blocks;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function6;

public final class GalleryGridSingletons {
    public static final GalleryGridSingletons INSTANCE = new GalleryGridSingletons();

    public static Function6 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1037367491, false, GalleryGridLambda1.INSTANCE);

    public final Function6 getLambda1() {
        return lambda1;
    }
}
