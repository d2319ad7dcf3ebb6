/*
 * Returns a poll block's id for use as a list key. invoke casts its argument to
 * ContentBlock.PollBlock, so any other type throws ClassCastException. pollId throws on a null
 * argument via checkNotNullParameter before it calls getId.
 */
package com.cysanix.rugby.premiership.features.polls;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PollIdSelector extends Lambda implements Function1 {
    public static final PollIdSelector INSTANCE = new PollIdSelector();

    PollIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return pollId((ContentBlock.PollBlock) obj);
    }

    public final Object pollId(ContentBlock.PollBlock pollBlock) {
        Intrinsics.checkNotNullParameter(pollBlock, "it");
        return pollBlock.getId();
    }
}
