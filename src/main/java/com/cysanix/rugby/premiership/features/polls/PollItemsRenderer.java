/*
 * Draws one poll row of a lazy list. Given a row index, it takes the PollBlock at that position in
 * items, reads the PollHandler from the composition and hands both to
 * BridgeBlockLayout.renderBlock. invoke unboxes the index and flag arguments and always returns
 * Unit.
 */
package com.cysanix.rugby.premiership.features.polls;

import blocks.BridgeBlockLayout;
import app.bridge.BridgeLocals;
import app.bridge.PollHandler;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class PollItemsRenderer extends Lambda implements Function4 {
    final List items;

    public PollItemsRenderer(List items) {
        super(4);
        this.items = items;
    }

    @Override
    public Object invoke(Object obj, Object i, Object composer, Object flags) {
        renderItem((LazyItemScope) obj, ((Number) i).intValue(), (Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope itemsScope, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(itemsScope, "$this$items");
        // The low bits record whether the scope changed (4) or not (2), unless the caller's
        // changed value already holds them. The next step does the same for index, using 32 for
        // changed and 16 for unchanged.
        int dirty = (changed & 14) == 0 ? changed | (composer.changed(itemsScope) ? 4 : 2) : changed;
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The row is skipped only when scope and index both read unchanged, bit 128 of changed is
        // set and the composer is skipping. For example, changed 128 gives dirty 128 + 2 + 16 =
        // 146, so the row can skip; with changed 0, dirty is 18 and the row is drawn.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
        }
        ContentBlock.PollBlock block = (ContentBlock.PollBlock) items.get(index);
        PollHandler pollHandler = (PollHandler) composer.consume(BridgeLocals.getLocalPollHandler());
        BridgeBlockLayout.renderBlock(pollHandler, block, SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.foundation.layout.PaddingKt.c(androidx.compose.ui.unit.DpKt.getDp(16), 0.0f, 2, null), composer, 3520, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
