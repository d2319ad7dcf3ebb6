package com.cysanix.rugby.premiership.features.polls;

import blocks.BridgeBlockLayout;
import app.bridge.BridgeLocals;
import app.bridge.PollHandler;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import i0.j_2;
import i0.l_2;

import java.util.List;

import kotlin.Unit;

import x.u0_2;

import y.g_2;

/**
 * Renders the item at a given index as a poll block. items must hold only ContentBlock.PollBlock,
 * or the cast throws.
 */
public final class PollItemsRenderer extends Lambda implements Function4 {
    final List items;

    public PollItemsRenderer(List items) {
        super(4);
        this.items = items;
    }

    @Override
    public Object V(Object obj, Object i, Object composer, Object flags) {
        renderItem((g_2) obj, ((Number) i).intValue(), (j_2) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItem(g_2 itemsScope, int index, j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(itemsScope, "$this$items");
        // When the caller has not supplied them, the scope bits become 4 or 2 and the index bits
        // become 32 or 16.
        int dirty = (changed & 14) == 0 ? changed | (composer.P(itemsScope) ? 4 : 2) : changed;
        if ((changed & 112) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // Skipping needs the masked bits to equal 146, which is 2 + 16 + 128. That means P and i
        // both returned false and bit 128 was already set in changed.
        if ((dirty & 731) == 146 && composer.s()) {
            composer.A();
            return;
        }
        if (l_2.M()) {
            l_2.X(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
        }
        ContentBlock.PollBlock block = (ContentBlock.PollBlock) items.get(index);
        // The poll handler is read from BridgeLocals on every render of the row.
        PollHandler pollHandler = (PollHandler) composer.v(BridgeLocals.getLocalPollHandler());
        BridgeBlockLayout.renderBlock(pollHandler, block, u0_2.m(t0.g_2.w, 0.0f, 1, null), x.k0_2.c(h2.g_2.l(16), 0.0f, 2, null), composer, 3520, 0);
        if (l_2.M()) {
            l_2.W();
        }
    }
}
