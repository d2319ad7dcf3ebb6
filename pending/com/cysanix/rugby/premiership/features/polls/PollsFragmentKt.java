package com.cysanix.rugby.premiership.features.polls;

import androidx.compose.ui.platform.l3_2;
import androidx.compose.ui.platform.s0_2;

import app.flow.RememberFlowKt;
import app.resource.Resource;
import app.resource.ResourceExtensionsKt;
import app.resources.StringIds;
import app.theme.PrlThemeAccessor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import e0.f1_2;

import kotlin.jvm.internal.Lambda;

import h2.o_2;

import i0.d2_2;
import i0.e_2;
import i0.h_2;
import i0.i2_2;
import i0.j_2;
import i0.l1_2;
import i0.l_2;
import i0.n1_2;

import i8.i_2;

import java.util.List;

import m1.f0_2;
import m1.w_2;

import o1.f_2;

import p0.c_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import t0.b_2;
import t0.g_2;

import u1.j0_2;

import x.d_2;
import x.n_2;
import x.p_2;
import x.u0_2;
import x.x0_2;

/**
 * The public *View and access* methods let the restart classes nested in the private composables
 * call back into them.
 */
public abstract class PollsFragmentKt {
    public static final void PollsErrorView(final g_2 modifier, j_2 composer, final int changed, final int defaults) {
        PollsError(modifier, composer, changed, defaults);
    }

    public static final void PollsScreenView(final PollsViewModel model, final Function0 onRetry, j_2 composer, final int changed) {
        PollsScreen(model, onRetry, composer, changed);
    }

    public static final PollsViewModel.UiState accessPollsState(d2_2 state) {
        return pollsState(state);
    }

    /**
     * Shows the polls error title, a gap of 8, and then the message, both in the theme colour
     * value. Bit 1 of defaults means no modifier was given, and g_2.w is then used.
     */
    private static final void PollsError(g_2 modifier, j_2 composer, final int changed, final int defaults) {
        g_2 modifier2;
        int dirty = changed;
        j_2 composerStartRestartGroup = composer.p(2017963045);
        int defaultModifier = defaults & 1;
        // With the default modifier, the two modifier bits are forced to 6 and P(modifier) is
        // never called.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (composerStartRestartGroup.P(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((dirty & 11) != 2 || !composerStartRestartGroup.s()) {
            if (defaultModifier != 0) {
                modifier2 = g_2.w;
            }
            if (l_2.M()) {
                l_2.X(2017963045, dirty, -1, "com.cysanix.rugby.premiership.features.polls.PollsError (PollsFragment.kt:103)");
            }
            d_2.e_2 verticalArrangement = d_2.a.b();
            b_2.b_3 horizontalAlignment = b_2.a.e();
            // Keeps the caller's modifier bits and adds 0x1b0. With dirty 6 this gives 0x1b6, and
            // the flags passed to n_2.a come to 0x36 for any dirty value.
            int columnChanged = dirty & 0xe | 0x1b0;
            composerStartRestartGroup.e(-483455358);
            int shiftedChanged = columnChanged >> 3;
            f0_2 measurePolicy = n_2.a(verticalArrangement, horizontalAlignment, composerStartRestartGroup, shiftedChanged & 0x70 | shiftedChanged & 0xe);
            composerStartRestartGroup.e(-1323940314);
            h2.d_2 density = (h2.d_2) composerStartRestartGroup.v(s0_2.d());
            o_2 layoutDirection = (o_2) composerStartRestartGroup.v(s0_2.g());
            l3_2 viewConfiguration = (l3_2) composerStartRestartGroup.v(s0_2.i());
            f_2.a_2 uiNode = f_2.u;
            Function0 nodeConstructor = uiNode.a();
            Function3 skippableContent = w_2.a(modifier2);
            // This always evaluates to 6, because the shifted modifier bits fall outside 0x1c00.
            // So the argument below is 0, the test on the content branch compares 0 with 2, and
            // the title and message are always emitted.
            int contentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composerStartRestartGroup.w() instanceof e_2)) {
                h_2.c();
            }
            composerStartRestartGroup.r();
            if (composerStartRestartGroup.m()) {
                composerStartRestartGroup.t(nodeConstructor);
            } else {
                composerStartRestartGroup.G();
            }
            composerStartRestartGroup.u();
            j_2 updater = i2_2.a(composerStartRestartGroup);
            // Measure policy, density, layout direction and view configuration are all read before
            // the node call and written into it through the same updater.
            i2_2.b(updater, measurePolicy, uiNode.d());
            i2_2.b(updater, density, uiNode.b());
            i2_2.b(updater, layoutDirection, uiNode.c());
            i2_2.b(updater, viewConfiguration, uiNode.f());
            composerStartRestartGroup.h();
            skippableContent.L(n1_2.a(n1_2.b(composerStartRestartGroup)), composerStartRestartGroup, contentChanged >> 3 & 0x70);
            composerStartRestartGroup.e(2058660585);
            composerStartRestartGroup.e(-1163856341);
            if ((contentChanged >> 9 & 0xe & 0xb) == 2 && composerStartRestartGroup.s()) {
                composerStartRestartGroup.A();
            } else {
                p_2 columnScope = p_2.a;
                String strStringResource = r1.e_2.a(StringIds.pollsErrorTitle, composerStartRestartGroup, 0);
                PrlThemeAccessor prlThemeAccessor = PrlThemeAccessor.INSTANCE;
                j0_2 title = prlThemeAccessor.getTypography(composerStartRestartGroup, 6).getTitle();
                long colorValue = prlThemeAccessor.getColors(composerStartRestartGroup, 6).getColorValue();
                f1_2.b(strStringResource, null, colorValue, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, title, composerStartRestartGroup, 0, 0, 32762);
                x0_2.a(u0_2.n(g_2.w, h2.g_2.l(8)), composerStartRestartGroup, 6);
                String messageStringResource = r1.e_2.a(StringIds.pollsErrorMessage, composerStartRestartGroup, 0);
                j0_2 body = prlThemeAccessor.getTypography(composerStartRestartGroup, 6).getBody();
                f1_2.b(messageStringResource, null, prlThemeAccessor.getColors(composerStartRestartGroup, 6).getColorValue(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, body, composerStartRestartGroup, 0, 0, 32762);
            }
            // These five calls mirror e(-1163856341), e(2058660585), r(), e(-1323940314) and
            // e(-483455358) in reverse order. Reordering or dropping one unbalances them.
            composerStartRestartGroup.M();
            composerStartRestartGroup.M();
            composerStartRestartGroup.N();
            composerStartRestartGroup.M();
            composerStartRestartGroup.M();
            if (l_2.M()) {
                l_2.W();
            }
        } else {
            composerStartRestartGroup.A();
        }
        l1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.y();
        // When y() returns null, no restart lambda is registered.
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        // Captures the resolved modifier. If bit 1 of defaults is set, the restart replaces it
        // with g_2.w again anyway.
        final g_2 modifier5 = modifier2;
        final class PollsErrorRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            PollsErrorRestart() {
                super(2);
            }

            @Override
            public Object invoke(Object composer2, Object num) {
                invoke((j_2) composer2, ((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(j_2 composer2, int i5) {
                // Re-entry sets bit 0 of changed and passes defaults unchanged.
                PollsFragmentKt.PollsErrorView(modifier5, composer2, changed | 1, defaults);
            }
        }
        scopeUpdateScopeEndRestartGroup.a(new PollsErrorRestart());
    }

    private static final void PollsScreen(final PollsViewModel pollsViewModel, final Function0 onRetry, j_2 composer, final int changed) {
        j_2 composerStartRestartGroup = composer.p(-833188294);
        if (l_2.M()) {
            l_2.X(-833188294, changed, -1, "com.cysanix.rugby.premiership.features.polls.PollsScreen (PollsFragment.kt:62)");
        }
        // The flags 8 and 14 are passed as they stand. State is read through pollsState on every
        // use, never cached.
        final d2_2 stateRememberStateFlowWithLifecycle = RememberFlowKt.rememberStateFlowWithLifecycle(pollsViewModel.getState(), null, null, null, composerStartRestartGroup, 8, 14);
        // The refresh indicator follows whether the current polls resource is loading.
        i_2 swipeRefreshState = new i_2(ResourceExtensionsKt.isLoading(pollsState(stateRememberStateFlowWithLifecycle).getPolls()));
        Resource pollsKey = pollsState(stateRememberStateFlowWithLifecycle).getPolls();
        composerStartRestartGroup.e(1157296644);
        boolean zChanged = composerStartRestartGroup.P(pollsKey);
        Object objRememberedValue = composerStartRestartGroup.f();
        // The list is rebuilt only when zChanged is true or nothing has been remembered yet.
        // Otherwise the previous list is reused across recompositions.
        if (zChanged || objRememberedValue == j_2.a.a()) {
            Resource polls = accessPollsState(stateRememberStateFlowWithLifecycle).getPolls();
            List list;
            if (polls != null) {
                list = (List) polls.getData();
            } else {
                list = null;
            }
            // A null resource and null data both take the CollectionsKt.emptyList() fallback.
            objRememberedValue = list == null ? CollectionsKt.emptyList() : list;
            composerStartRestartGroup.H(objRememberedValue);
        }
        composerStartRestartGroup.M();
        final List pollBlocks = (List) objRememberedValue;
        final class PollsContent extends Lambda implements kotlin.jvm.functions.Function2 {
            PollsContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer2, Object num) {
                invoke((j_2) composer2, ((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(j_2 composer2, int i2) {
                if ((i2 & 11) != 2 || !composer2.s()) {
                    if (l_2.M()) {
                        l_2.X(2065524803, i2, -1, "com.cysanix.rugby.premiership.features.polls.PollsScreen.<anonymous> (PollsFragment.kt:71)");
                    }
                    g_2 fillModifier = u0_2.k(g_2.w, 0.0f, 1, null);
                    float spacing = 16;
                    // Only the last of the four padding values is 16. Rows are also spaced 16
                    // apart, and both use the same spacing value.
                    y.f_2.a(fillModifier, null, x.k0_2.e(0.0f, 0.0f, 0.0f, h2.g_2.l(spacing), 7, null), false, d_2.a.o(h2.g_2.l(spacing)), null, null, false, new PollsLazyListBuilder(pollBlocks, stateRememberStateFlowWithLifecycle), composer2, 24966, 234);
                    if (l_2.M()) {
                        l_2.W();
                        return;
                    }
                    return;
                }
                composer2.A();
            }
        }
        // changed & 0x70 forwards the caller's bits for onRetry, and 0x30000000 is added to them.
        i8.g_2.a(swipeRefreshState, onRetry, null, false, 0.0f, null, null, null, false, c_2.b(composerStartRestartGroup, 2065524803, true, new PollsContent()), composerStartRestartGroup, changed & 0x70 | 0x30000000, 508);
        if (l_2.M()) {
            l_2.W();
        }
        l1_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.y();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        final class PollsScreenRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            PollsScreenRestart() {
                super(2);
            }

            @Override
            public Object invoke(Object composer2, Object num) {
                invoke((j_2) composer2, ((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(j_2 composer2, int i2) {
                // Re-entry passes the same model and onRetry and sets bit 0 of changed.
                PollsFragmentKt.PollsScreenView(pollsViewModel, onRetry, composer2, changed | 1);
            }
        }
        scopeUpdateScopeEndRestartGroup.a(new PollsScreenRestart());
    }

    /**
     * This is an unchecked cast, so the flow must only ever hold PollsViewModel.UiState.
     */
    private static final PollsViewModel.UiState pollsState(d2_2 state) {
        return (PollsViewModel.UiState) state.getValue();
    }
}
