/*
 * Holds two prebuilt composable lambdas that wrap the ToolbarIcon and ToolbarActionIcon
 * singletons, plus a singleton INSTANCE that the static block assigns after both lambda fields are
 * built.
 */
package app.bridge.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ArticleToolbarComposables {
    public static final ArticleToolbarComposables INSTANCE;
    /**
     * The key given here matches the one ToolbarIcon.content passes to traceEventStart.
     */
    public static Function2 toolbarLambda1 = ComposableLambdaKt.composableLambdaInstance(-1351564317, false, ToolbarIcon.INSTANCE);
    public static Function2 toolbarLambda2 = ComposableLambdaKt.composableLambdaInstance(-718324738, false, ToolbarActionIcon.INSTANCE);

    public final Function2 getToolbarLambda1() {
        return toolbarLambda1;
    }

    public final Function2 getToolbarLambda2() {
        return toolbarLambda2;
    }

    static {
        ArticleToolbarComposables articleToolbarComposables = new ArticleToolbarComposables();
        INSTANCE = articleToolbarComposables;
    }
}
