package com.cysanix.rugby.premiership.features.bridge;

import androidx.compose.ui.platform.l3_2;
import androidx.compose.ui.platform.s0_2;

import app.article.ArticleBodyKt;
import app.article.ArticleHeaderKt;
import app.resource.Resource;
import app.resource.ResourceExtensionsKt;
import app.style.ArticleStyle;
import app.style.ArticleStyleKt;

import com.cysanix.bridge.core.domain.models.Article;

import kotlin.jvm.functions.Function3;

import h2.o_2;

import i0.d2_2;
import i0.e_2;
import i0.h_2;
import i0.i2_2;
import i0.j_2;
import i0.l1_2;
import i0.l_2;
import i0.n1_2;

import i8.g_2;
import i8.i_2;

import m1.f0_2;
import m1.w_2;

import o1.f_2;

import p0.c_2;

import kotlin.Unit;

import x.d_2;
import x.n_2;
import x.p_2;
import x.u0_2;

/**
 * Composable article screen: a header above a pull-to-refresh area containing the article body.
 */
public abstract class BridgeArticleScreenKt {
    private static final void ArticleScreenContent(final BridgeArticleViewModel viewModel, final kotlin.jvm.functions.Function0 onRefresh, boolean enabled, j_2 parentComposer, final int changed, final int defaults) {
        j_2 composer = parentComposer.p(-1742846070);
        // Bit 4 of defaults marks `enabled` as not supplied, in which case it falls back to true.
        final boolean resolvedEnabled = (defaults & 4) != 0 ? true : enabled;
        if (l_2.M()) {
            l_2.X(-1742846070, changed, -1, "com.cysanix.rugby.premiership.features.bridge.BridgeArticleScreen (BridgeArticleFragment.kt:66)");
        }
        final d2_2 uiState = rg.l_2.c(viewModel.getUiState(), null, null, null, composer, 8, 14);
        // The refresh indicator shows only while the article resource is loading.
        i_2 refreshState = g_2.b(ResourceExtensionsKt.isLoading(ArticleScreenContent$lambda$0(uiState).getArticle()), composer, 0);
        t0.g_2.a_2 modifier = t0.g_2.w;
        t0.g_2 fillMaxSize = u0_2.k(modifier, 0.0f, 1, null);
        // The group openings from here down are paired with the closing sequence after the refresh
        // layout. Add or remove calls on both sides together.
        composer.e(-483455358);
        f0_2 measurePolicy = n_2.a(d_2.a.h(), t0.b_2.a.h(), composer, 0);
        composer.e(-1323940314);
        h2.d_2 density = (h2.d_2) composer.v(s0_2.d());
        o_2 layoutDirection = (o_2) composer.v(s0_2.g());
        l3_2 viewConfiguration = (l3_2) composer.v(s0_2.i());
        f_2.a_2 nodeFactory = f_2.u;
        kotlin.jvm.functions.Function0 constructor = nodeFactory.a();
        Function3 materializer = w_2.a(fillMaxSize);
        if (!(composer.w() instanceof e_2)) {
            h_2.c();
        }
        composer.r();
        if (composer.m()) {
            composer.t(constructor);
        } else {
            composer.G();
        }
        composer.u();
        j_2 updater = i2_2.a(composer);
        i2_2.b(updater, measurePolicy, nodeFactory.d());
        i2_2.b(updater, density, nodeFactory.b());
        i2_2.b(updater, layoutDirection, nodeFactory.c());
        i2_2.b(updater, viewConfiguration, nodeFactory.f());
        composer.h();
        materializer.L(n1_2.a(n1_2.b(composer)), composer, 0);
        composer.e(2058660585);
        composer.e(-1163856341);
        p_2 columnScope = p_2.a;
        ArticleStyle style = (ArticleStyle) composer.v(ArticleStyleKt.getLocalArticleStyle());
        Resource article = ArticleScreenContent$lambda$0(uiState).getArticle();
        // While no article resource exists, the header receives null data.
        ArticleHeaderKt.ArticleHeader(style, article != null ? (Article) article.getData() : null, false, 0.0f, null, composer, 448, 24);
        // The resolved value is captured by both lambdas. Restarts pass this value explicitly, so
        // they no longer depend on the default bit.
        final boolean contentEnabled = resolvedEnabled;
        g_2.a(refreshState, onRefresh, u0_2.k(modifier, 0.0f, 1, null), false, 0.0f, null, null, null, false, c_2.b(composer, -426419945, true, new kotlin.jvm.functions.Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((j_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(j_2 innerComposer, int innerChanged) {
                if ((innerChanged & 11) == 2 && innerComposer.s()) {
                    innerComposer.A();
                    return;
                }
                if (l_2.M()) {
                    l_2.X(-426419945, innerChanged, -1, "com.cysanix.rugby.premiership.features.bridge.BridgeArticleScreen.<anonymous>.<anonymous> (BridgeArticleFragment.kt:84)");
                }
                t0.g_2 contentModifier = u0_2.k(t0.g_2.w, 0.0f, 1, null);
                // The state is read here, inside the refresh content, so the body follows the
                // latest state. Only the caller's bits under mask 0x380 are forwarded, combined
                // with the fixed 0xC40.
                ArticleBodyKt.ArticleBody((ArticleStyle) innerComposer.v(ArticleStyleKt.getLocalArticleStyle()), BridgeArticleScreenKt.toUiState(uiState).getArticle(), contentEnabled, contentModifier, 0.0f, null, innerComposer, changed & 0x380 | 0xc40, 48);
                if (l_2.M()) {
                    l_2.W();
                }
            }
        }), composer, changed & 0x70 | 0x30000180, 504);
        composer.M();
        composer.M();
        composer.N();
        composer.M();
        composer.M();
        if (l_2.M()) {
            l_2.W();
        }
        // When a restart scope exists, it re-runs the whole screen with the same arguments and
        // `changed | 1`.
        l1_2 scope = composer.y();
        if (scope != null) {
            scope.a(new kotlin.jvm.functions.Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((j_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(j_2 innerComposer, int innerChanged) {
                    BridgeArticleScreenKt.BridgeArticleScreen(viewModel, onRefresh, contentEnabled, innerComposer, changed | 1, defaults);
                }
            });
        }
    }

    /**
     * Unchecked cast of the collected state value to the view model's ViewState.
     */
    private static final BridgeArticleViewModel.ViewState ArticleScreenContent$lambda$0(d2_2 state) {
        return (BridgeArticleViewModel.ViewState) state.getValue();
    }

    /**
     * Public entry point; all work happens in ArticleScreenContent.
     */
    public static final void BridgeArticleScreen(BridgeArticleViewModel viewModel, kotlin.jvm.functions.Function0 onRefresh, boolean enabled, j_2 composer, int changed, int defaults) {
        ArticleScreenContent(viewModel, onRefresh, enabled, composer, changed, defaults);
    }

    public static final BridgeArticleViewModel.ViewState toUiState(d2_2 state) {
        return ArticleScreenContent$lambda$0(state);
    }
}
