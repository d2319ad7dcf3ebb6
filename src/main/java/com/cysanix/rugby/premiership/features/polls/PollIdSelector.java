package com.cysanix.rugby.premiership.features.polls;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import dt.l_2;

import et.t_2;
import et.u_2;

/**
 * Keys each poll block by its id. Any other argument type fails the cast in invoke.
 */
final class PollIdSelector extends u_2 implements l_2 {
    public static final PollIdSelector INSTANCE = new PollIdSelector();

    PollIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return pollId((ContentBlock.PollBlock) obj);
    }

    public final Object pollId(ContentBlock.PollBlock pollBlock) {
        t_2.g(pollBlock, "it");
        return pollBlock.getId();
    }
}
