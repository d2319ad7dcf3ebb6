/*
 * Compose UI for a refreshable article screen, written against the Compose runtime's composer
 * calling convention. It collects the view model's UI state with lifecycle awareness and derives a
 * swipe-refresh state from whether the article resource is loading. It then lays out a full-size
 * column holding the article header and a refreshable article body. The changed and defaults
 * bitmasks passed through each call let Compose skip unchanged work and fill in omitted arguments.
 * The restart scope registered at the end reruns the public entry point whenever state read here
 * changes.
 */
package com.cysanix.rugby.premiership.features.bridge;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.article.ArticleBodyKt;
import app.article.ArticleHeaderKt;
import app.resource.Resource;
import app.resource.ResourceExtensionsKt;
import app.style.ArticleStyle;
import app.style.ArticleStyleKt;

import com.cysanix.bridge.core.domain.models.Article;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;

import com.google.accompanist.swiperefresh.SwipeRefreshKt;
import com.google.accompanist.swiperefresh.SwipeRefreshState;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

public abstract class BridgeArticleScreenKt {
    private static final void ArticleScreenContent(final BridgeArticleViewModel viewModel, final kotlin.jvm.functions.Function0 onRefresh, boolean enabled, Composer parentComposer, final int changed, final int defaults) {
        Composer composer = parentComposer.startRestartGroup(-1742846070);
        // Bit value 4 in defaults marks enabled as omitted. For example, with defaults = 4 and
        // enabled = false, resolvedEnabled is true; with defaults = 0 the passed value is kept.
        final boolean resolvedEnabled = (defaults & 4) != 0 ? true : enabled;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1742846070, changed, -1, "com.cysanix.rugby.premiership.features.bridge.BridgeArticleScreen (BridgeArticleFragment.kt:66)");
        }
        // Observes the view model's state flow while the lifecycle is at least started. Later
        // reads go through this State object, so recomposition follows each new view state.
        final State uiState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 8, 7);
        // The refresh indicator tracks whether the current article resource reports loading,
        // re-evaluated on every recomposition.
        SwipeRefreshState refreshState = SwipeRefreshKt.rememberSwipeRefreshState(ResourceExtensionsKt.isLoading(ArticleScreenContent$lambda$0(uiState).getArticle()), composer, 0);
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(modifier, 1.0F);
        // Opens the groups for the inlined column layout. They must be closed in reverse order by
        // the end calls after the refresh content, or the composer's group structure breaks.
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals and
        // applied to the layout node below.
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = nodeFactory.getConstructor();
        Function3 materializer = LayoutKt.materializerOf(fillMaxSize);
        // Aborts through invalidApplier when the composer is not driving a UI node tree.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created; on recomposition the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = Updater.a(composer);
        Updater.b(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.b(updater, density, nodeFactory.getSetDensity());
        Updater.b(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
        Updater.b(updater, viewConfiguration, nodeFactory.getSetViewConfiguration());
        composer.enableReusing();
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The style comes from a composition local, so the surrounding provider controls how the
        // header and body are styled.
        ArticleStyle style = (ArticleStyle) composer.consume(ArticleStyleKt.getLocalArticleStyle());
        Resource article = ArticleScreenContent$lambda$0(uiState).getArticle();
        // The header receives null data while there is no article resource yet.
        ArticleHeaderKt.ArticleHeader(style, article != null ? (Article) article.getData() : null, false, 0.0f, null, composer, 448, 24);
        // Captured so that both the body content and the restart callback use the resolved flag
        // rather than the raw parameter.
        final boolean contentEnabled = resolvedEnabled;
        SwipeRefreshKt.a(refreshState, onRefresh, SizeKt.fillMaxSize(modifier, 1.0F), false, 0.0f, null, null, null, false, ComposableLambdaKt.composableLambda(composer, -426419945, true, new kotlin.jvm.functions.Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int innerChanged) {
                // Skips the body when the changed bits report nothing new and the composer allows
                // skipping.
                if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-426419945, innerChanged, -1, "com.cysanix.rugby.premiership.features.bridge.BridgeArticleScreen.<anonymous>.<anonymous> (BridgeArticleFragment.kt:84)");
                }
                androidx.compose.ui.Modifier contentModifier = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                // The body reads the state through toUiState at composition time, so it reflects
                // the latest view state even when the content function is reused. It also receives
                // the resolved enabled flag.
                ArticleBodyKt.ArticleBody((ArticleStyle) innerComposer.consume(ArticleStyleKt.getLocalArticleStyle()), BridgeArticleScreenKt.toUiState(uiState).getArticle(), contentEnabled, contentModifier, 0.0f, null, innerComposer, changed & 0x380 | 0xc40, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }), composer, changed & 0x70 | 0x30000180, 504);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing in this scope can trigger a restart. Otherwise
        // the callback registered here reruns the whole screen with the same view model, refresh
        // action and resolved flag.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new kotlin.jvm.functions.Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // Reruns the screen with the lowest changed bit set and the original defaults.
                    // Because contentEnabled is already resolved, defaults bit 4 still yields
                    // true.
                    BridgeArticleScreenKt.BridgeArticleScreen(viewModel, onRefresh, contentEnabled, innerComposer, changed | 1, defaults);
                }
            });
        }
    }

    /**
     * Unwraps the State into the view model's ViewState. It reads the value on each call, so
     * callers always see the current emission.
     */
    private static final BridgeArticleViewModel.ViewState ArticleScreenContent$lambda$0(State state) {
        return (BridgeArticleViewModel.ViewState) state.getValue();
    }

    /**
     * Public entry point. It delegates unchanged, so restarts and outside callers share one
     * implementation.
     */
    public static final void BridgeArticleScreen(BridgeArticleViewModel viewModel, kotlin.jvm.functions.Function0 onRefresh, boolean enabled, Composer composer, int changed, int defaults) {
        ArticleScreenContent(viewModel, onRefresh, enabled, composer, changed, defaults);
    }

    /**
     * Gives the body content access to the same current view state the screen itself reads.
     */
    public static final BridgeArticleViewModel.ViewState toUiState(State state) {
        return ArticleScreenContent$lambda$0(state);
    }
}
