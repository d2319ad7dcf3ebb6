package com.cysanix.rugby.premiership.features.polls;

import app.polls.PollsComposableSingletons;
import app.resource.ResourceExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import i0.d2_2;

import java.util.List;

import p0.c_2;

import kotlin.Unit;

import y.b0_2;

final class PollsLazyListBuilder extends Lambda implements Function1 {
    final List items;
    final d2_2 state;

    PollsLazyListBuilder(List items, d2_2 state) {
        super(1);
        this.items = items;
        this.state = state;
    }

    @Override
    public Object invoke(Object o) {
        populateItems((b0_2) o);
        return Unit.INSTANCE;
    }

    public final void populateItems(b0_2 $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // An error resource adds the single "ERROR" row and no poll rows, even if items still
        // holds earlier data.
        if (ResourceExtensionsKt.isError(PollsFragmentKt.accessPollsState(state).getPolls())) {
            b0_2.d($this$LazyColumn, "ERROR", null, PollsComposableSingletons.INSTANCE.getLambda1(), 2, null);
            return;
        }
        List items = this.items;
        PollIdSelector idSelector = PollIdSelector.INSTANCE;
        NullKeySelector nullSelector = NullKeySelector.INSTANCE;
        // Rows are keyed by poll id, and the content type is null for every row. The size is read
        // once per build, so items must not shrink while the list is showing.
        $this$LazyColumn.c(items.size(), idSelector != null ? new ItemKeyMapper(idSelector, items) : null, new ItemTypeMapper(nullSelector, items), c_2.c(-632812321, true, new PollItemsRenderer(items)));
    }
}
