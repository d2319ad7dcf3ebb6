/*
 * Builds the polls screen with Compose. PollsScreen reads the view model's state, keeps a
 * SwipeRefreshState in step with whether polls are loading, remembers the polls list, and hands
 * SwipeRefreshKt.a the refresh state, onRetry and a LazyColumn filled by PollsLazyListBuilder.
 * PollsError lays out a centred column holding an error title and message. Each private composable
 * opens a restart group and, when the composer returns a scope, registers a lambda that calls back
 * in through a public wrapper so the composer can rerun it. Those lambdas call the public
 * wrappers, and PollsLazyListBuilder reaches the state through accessPollsState.
 */
package com.cysanix.rugby.premiership.features.polls;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.util.RememberFlowKt;
import app.resource.Resource;
import app.resource.ResourceExtensionsKt;
import app.resources.StringIds;
import app.theme.PrlThemeAccessor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.material.TextKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;

import com.google.accompanist.swiperefresh.SwipeRefreshState;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class PollsFragmentKt {
    /**
     * Public entry to PollsError. PollsErrorRestart calls it to rerun the error view with the same
     * modifier and defaults.
     */
    public static final void PollsErrorView(final Modifier modifier, Composer composer, final int changed, final int defaults) {
        PollsError(modifier, composer, changed, defaults);
    }

    /**
     * Public entry to PollsScreen, called by PollsScreenRestart.
     */
    public static final void PollsScreenView(final PollsViewModel model, final Function0 onRetry, Composer composer, final int changed) {
        PollsScreen(model, onRetry, composer, changed);
    }

    /**
     * Reads the current UiState from the given State. PollsLazyListBuilder and the remembered-list
     * step in PollsScreen both call it, and each call sees the State's value at that moment.
     */
    public static final PollsViewModel.UiState accessPollsState(State state) {
        return pollsState(state);
    }

    /**
     * Shows the polls error title, a gap of 8, and then the message, both in the theme colour
     * value. Bit 1 of defaults means no modifier was given, and Modifier.Companion is then used.
     */
    private static final void PollsError(Modifier modifier, Composer composer, final int changed, final int defaults) {
        Modifier modifier2;
        int dirty = changed;
        // The restart group opened here must be closed with endRestartGroup on every path, the
        // skipped one included, before the restart lambda is registered.
        Composer composerStartRestartGroup = composer.startRestartGroup(2017963045);
        int defaultModifier = defaults & 1;
        // The low bits of dirty describe the modifier. With a default modifier they become 6;
        // otherwise they are 4 when the composer reports the modifier changed and 2 when it does
        // not, or the caller's own bits when changed already sets them.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // The body is skipped only when dirty & 11 equals 2 and the composer is skipping. With
        // changed 0 and defaults 1, dirty is 6 and 6 & 11 = 2, so a default-modifier call may
        // skip. A non-default modifier reported as changed gives dirty 4 with changed 0, and that
        // always runs the body.
        if ((dirty & 11) != 2 || !composerStartRestartGroup.getSkipping()) {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2017963045, dirty, -1, "com.cysanix.rugby.premiership.features.polls.PollsError (PollsFragment.kt:103)");
            }
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // Keeps the caller's modifier bits and adds 0x1b0. With dirty 6 this gives 0x1b6, and
            // the flags passed to ColumnKt.a come to 0x36 for any dirty value.
            int columnChanged = dirty & 0xe | 0x1b0;
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            int shiftedChanged = columnChanged >> 3;
            // The centred vertical arrangement and centred horizontal alignment form the column's
            // measure policy, which is handed to the node further down.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerStartRestartGroup, shiftedChanged & 0x70 | shiftedChanged & 0xe);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here, then passed to the node together with the measure policy.
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeConstructor = uiNode.getConstructor();
            Function3 skippableContent = LayoutKt.materializerOf(modifier2);
            // This is always 6: after both shifts the bits kept from columnChanged sit above the
            // 0x1c00 mask, which clears them. As a result, the flag passed to the materialized
            // content is 0 and the skip test inside the column is never true.
            int contentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is built from the ComposeUiNode constructor;
            // on later passes the existing node is used instead. Reusing is switched off while the
            // node properties are applied and switched back on afterwards.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeConstructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            composerStartRestartGroup.disableReusing();
            Composer updater = Updater.a(composerStartRestartGroup);
            // Updater.b is called once per property, each time with the value and its matching
            // ComposeUiNode setter.
            Updater.b(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.b(updater, density, uiNode.getSetDensity());
            Updater.b(updater, layoutDirection, uiNode.getSetLayoutDirection());
            Updater.b(updater, viewConfiguration, uiNode.getSetViewConfiguration());
            composerStartRestartGroup.enableReusing();
            skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composerStartRestartGroup)), composerStartRestartGroup, contentChanged >> 3 & 0x70);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            composerStartRestartGroup.startReplaceableGroup(-1163856341);
            if ((contentChanged >> 9 & 0xe & 0xb) == 2 && composerStartRestartGroup.getSkipping()) {
                composerStartRestartGroup.skipToGroupEnd();
            } else {
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                // The text comes from string resources and the styling from PrlThemeAccessor:
                // title typography for the first line and body typography for the second. Both
                // lines read the same colour value.
                String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds.pollsErrorTitle, composerStartRestartGroup, 0);
                PrlThemeAccessor prlThemeAccessor = PrlThemeAccessor.INSTANCE;
                TextStyle title = prlThemeAccessor.getTypography(composerStartRestartGroup, 6).getTitle();
                long colorValue = prlThemeAccessor.getColors(composerStartRestartGroup, 6).getColorValue();
                TextKt.b(strStringResource, null, colorValue, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, title, composerStartRestartGroup, 0, 0, 32762);
                SpacerKt.Spacer(SizeKt.n(Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(8)), composerStartRestartGroup, 6);
                String messageStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds.pollsErrorMessage, composerStartRestartGroup, 0);
                TextStyle body = prlThemeAccessor.getTypography(composerStartRestartGroup, 6).getBody();
                TextKt.b(messageStringResource, null, prlThemeAccessor.getColors(composerStartRestartGroup, 6).getColorValue(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, body, composerStartRestartGroup, 0, 0, 32762);
            }
            // Closes the two groups opened just above, then the node, then the two groups opened
            // before the node, in reverse order of opening. A mismatch would leave the composer's
            // group stack unbalanced.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // A null scope means the composer has nothing to rerun, so no restart lambda is
        // registered.
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        // Captures the resolved modifier. If bit 1 of defaults is set, the restart replaces it
        // with Modifier.Companion again anyway.
        final Modifier modifier5 = modifier2;
        final class PollsErrorRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            PollsErrorRestart() {
                super(2);
            }

            @Override
            public Object invoke(Object composer2, Object num) {
                invoke((Composer) composer2, ((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int i5) {
                // Reruns through the public wrapper with bit 1 of changed set and the original
                // defaults.
                PollsFragmentKt.PollsErrorView(modifier5, composer2, changed | 1, defaults);
            }
        }
        scopeUpdateScopeEndRestartGroup.updateScope(new PollsErrorRestart());
    }

    private static final void PollsScreen(final PollsViewModel pollsViewModel, final Function0 onRetry, Composer composer, final int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-833188294);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-833188294, changed, -1, "com.cysanix.rugby.premiership.features.polls.PollsScreen (PollsFragment.kt:62)");
        }
        // Turns the view model's state flow into a Compose State through RememberFlowKt. Every
        // later read of the UI state goes through pollsState or accessPollsState on this State.
        final State stateRememberStateFlowWithLifecycle = RememberFlowKt.rememberStateFlowWithLifecycle(pollsViewModel.getState(), null, null, null, composerStartRestartGroup, 8, 14);
        boolean refreshing = ResourceExtensionsKt.isLoading(pollsState(stateRememberStateFlowWithLifecycle).getPolls());
        // The SwipeRefreshState is created once, with the loading flag from the first pass, and
        // kept in the remembered slot. setRefreshing below then copies the current loading flag
        // into it on every pass, so the remembered object follows later loading changes.
        Object refreshStateValue = composerStartRestartGroup.rememberedValue();
        if (refreshStateValue == Composer.Companion.getEmpty()) {
            refreshStateValue = new SwipeRefreshState(refreshing);
            composerStartRestartGroup.updateRememberedValue(refreshStateValue);
        }
        SwipeRefreshState swipeRefreshState = (SwipeRefreshState) refreshStateValue;
        swipeRefreshState.setRefreshing(refreshing);
        Resource pollsKey = pollsState(stateRememberStateFlowWithLifecycle).getPolls();
        composerStartRestartGroup.startReplaceableGroup(1157296644);
        // The polls list is recomputed only when the composer reports that the polls resource
        // changed, or on the first pass when the slot is empty. Otherwise the list from an earlier
        // pass is reused.
        boolean zChanged = composerStartRestartGroup.changed(pollsKey);
        Object objRememberedValue = composerStartRestartGroup.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            Resource polls = accessPollsState(stateRememberStateFlowWithLifecycle).getPolls();
            List list;
            if (polls != null) {
                list = (List) polls.getData();
            } else {
                list = null;
            }
            // A null resource and null data both take the CollectionsKt.emptyList() fallback.
            objRememberedValue = list == null ? CollectionsKt.emptyList() : list;
            composerStartRestartGroup.updateRememberedValue(objRememberedValue);
        }
        composerStartRestartGroup.endReplaceableGroup();
        // pollBlocks is never null: it is either the resource's data or an empty list.
        final List pollBlocks = (List) objRememberedValue;
        final class PollsContent extends Lambda implements kotlin.jvm.functions.Function2 {
            PollsContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer2, Object num) {
                invoke((Composer) composer2, ((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int i2) {
                if ((i2 & 11) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2065524803, i2, -1, "com.cysanix.rugby.premiership.features.polls.PollsScreen.<anonymous> (PollsFragment.kt:71)");
                    }
                    // Builds a full-size LazyColumn. 16 dp goes into both the PaddingKt.e call and
                    // Arrangement.o. PollsLazyListBuilder receives the remembered pollBlocks plus
                    // the live State, so it can detect the error case.
                    Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    float spacing = 16;
                    androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(fillModifier, null, androidx.compose.foundation.layout.PaddingKt.e(0.0f, 0.0f, 0.0f, androidx.compose.ui.unit.DpKt.getDp(spacing), 7, null), false, Arrangement.INSTANCE.o(androidx.compose.ui.unit.DpKt.getDp(spacing)), null, null, false, new PollsLazyListBuilder(pollBlocks, stateRememberStateFlowWithLifecycle), composer2, 24966, 234);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                composer2.skipToGroupEnd();
            }
        }
        // Hands SwipeRefreshKt.a the refresh state, onRetry and the content lambda, whose key
        // 2065524803 matches the trace key inside PollsContent. The caller's 0x70 bits of changed
        // are kept and 0x30000000 is added.
        com.google.accompanist.swiperefresh.SwipeRefreshKt.a(swipeRefreshState, onRetry, null, false, 0.0f, null, null, null, false, ComposableLambdaKt.composableLambda(composerStartRestartGroup, 2065524803, true, new PollsContent()), composerStartRestartGroup, changed & 0x70 | 0x30000000, 508);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        final class PollsScreenRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            PollsScreenRestart() {
                super(2);
            }

            @Override
            public Object invoke(Object composer2, Object num) {
                invoke((Composer) composer2, ((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int i2) {
                // Reruns through the public wrapper with the same model and onRetry, and with bit
                // 1 of changed set.
                PollsFragmentKt.PollsScreenView(pollsViewModel, onRetry, composer2, changed | 1);
            }
        }
        scopeUpdateScopeEndRestartGroup.updateScope(new PollsScreenRestart());
    }

    /**
     * The cast is unchecked: the State must hold a PollsViewModel.UiState, or a ClassCastException
     * follows.
     */
    private static final PollsViewModel.UiState pollsState(State state) {
        return (PollsViewModel.UiState) state.getValue();
    }
}
