/*
 * Fills the polls LazyColumn. When the live polls resource read from state is an error, it adds
 * one item keyed ERROR and stops there. Otherwise it adds one row per element of items, keyed by
 * poll id through ItemKeyMapper, typed null through ItemTypeMapper and drawn by PollItemsRenderer.
 */
package com.cysanix.rugby.premiership.features.polls;

import app.polls.PollsComposableSingletons;
import app.resource.ResourceExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.State;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListScope;

final class PollsLazyListBuilder extends Lambda implements Function1 {
    final List items;
    final State state;

    PollsLazyListBuilder(List items, State state) {
        super(1);
        this.items = items;
        this.state = state;
    }

    @Override
    public Object invoke(Object o) {
        populateItems((LazyListScope) o);
        return Unit.INSTANCE;
    }

    public final void populateItems(LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // The error check reads state at call time, while items is the list captured when the
        // builder was created. An error therefore hides the rows even when items is not empty.
        if (ResourceExtensionsKt.isError(PollsFragmentKt.accessPollsState(state).getPolls())) {
            LazyListScope.d($this$LazyColumn, "ERROR", null, PollsComposableSingletons.INSTANCE.getLambda1(), 2, null);
            return;
        }
        List items = this.items;
        PollIdSelector idSelector = PollIdSelector.INSTANCE;
        NullKeySelector nullSelector = NullKeySelector.INSTANCE;
        $this$LazyColumn.c(items.size(), idSelector != null ? new ItemKeyMapper(idSelector, items) : null, new ItemTypeMapper(nullSelector, items), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new PollItemsRenderer(items)));
    }
}
