/*
 * Turns a list position into a key. invoke unboxes the Number argument, then keyAt applies
 * selector to the element at that index of items, so an index outside items fails in List.get.
 */
package com.cysanix.rugby.premiership.features.polls;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemKeyMapper extends Lambda implements Function1 {
    final Function1 selector;
    final List items;

    public ItemKeyMapper(Function1 selector, List items) {
        super(1);
        this.selector = selector;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        return keyAt(((Number) obj).intValue());
    }

    public final Object keyAt(int i) {
        return selector.invoke(items.get(i));
    }
}
