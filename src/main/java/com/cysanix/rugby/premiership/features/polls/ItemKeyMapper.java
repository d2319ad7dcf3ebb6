package com.cysanix.rugby.premiership.features.polls;

import dt.l_2;

import et.u_2;

import java.util.List;

/**
 * Maps a list index to the selector's result for that item. An out-of-range index throws from
 * List.get.
 */
public final class ItemKeyMapper extends u_2 implements l_2 {
    final l_2 selector;
    final List items;

    public ItemKeyMapper(l_2 selector, List items) {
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
