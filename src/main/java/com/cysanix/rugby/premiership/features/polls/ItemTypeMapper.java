/*
 * Has the same shape as ItemKeyMapper but serves item types. invoke unboxes the Number argument to
 * an int, then typeAt applies selector to the element of items at that index.
 */
package com.cysanix.rugby.premiership.features.polls;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemTypeMapper extends Lambda implements Function1 {
    final Function1 selector;
    final List items;

    public ItemTypeMapper(Function1 selector, List items) {
        super(1);
        this.selector = selector;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        return typeAt(((Number) obj).intValue());
    }

    public final Object typeAt(int i) {
        return selector.invoke(items.get(i));
    }
}
