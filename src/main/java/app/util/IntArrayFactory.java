/*
 * Supplies a fresh two-int array, the lazy initializer of ViewNestedScrollConnection's consumed
 * buffer.
 */
package app.util;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class IntArrayFactory extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final IntArrayFactory INSTANCE = new IntArrayFactory();

    IntArrayFactory() {
        super(0);
    }

    @Override
    public final int[] invoke() {
        return new int[2];
    }
}
