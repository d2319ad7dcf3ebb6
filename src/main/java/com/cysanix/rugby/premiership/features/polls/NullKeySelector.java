/*
 * A one-argument function that ignores its input and returns null on every call.
 * PollsLazyListBuilder passes its shared INSTANCE as the type selector.
 */
package com.cysanix.rugby.premiership.features.polls;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullKeySelector extends Lambda implements Function1 {
    public static final NullKeySelector INSTANCE = new NullKeySelector();

    public NullKeySelector() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
