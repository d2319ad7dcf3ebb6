/*
 * Holds the composable wrapper of FeedBlockLambda1, created once when the class loads, under the
 * same key its trace uses.
 */
package blocks;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function4;

public final class FeedBlockSingletons {
    public static final FeedBlockSingletons INSTANCE = new FeedBlockSingletons();

    public static Function4 lambda1 = ComposableLambdaKt.composableLambdaInstance(564742672, false, FeedBlockLambda1.INSTANCE);

    public final Function4 getLambda1() {
        return lambda1;
    }
}
