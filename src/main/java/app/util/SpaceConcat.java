/*
 * Two-argument function that joins two strings with one space; it is the concatFunc SpanUtils uses
 * when a caller gives none.
 */
package app.util;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SpaceConcat extends Lambda implements Function2 {
    public static final SpaceConcat DEFAULT_CONCAT = new SpaceConcat();

    SpaceConcat() {
        super(2);
    }

    public final String concatWithSpace(String first, String second) {
        Intrinsics.checkNotNullParameter(first, "s1");
        Intrinsics.checkNotNullParameter(second, "s2");
        return first + ' ' + second;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Both arguments are cast to String, so any other type throws ClassCastException.
        return concatWithSpace((String) first, (String) second);
    }
}
