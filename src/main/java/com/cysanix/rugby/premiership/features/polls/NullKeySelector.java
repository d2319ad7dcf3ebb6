package com.cysanix.rugby.premiership.features.polls;

import dt.l_2;

import et.u_2;

/**
 * Returns null for every item, whatever it is.
 */
public final class NullKeySelector extends u_2 implements l_2 {
    public static final NullKeySelector INSTANCE = new NullKeySelector();

    public NullKeySelector() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
