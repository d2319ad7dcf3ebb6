package app.util;

import dt.Function2;

import et.Intrinsics;
import et.Lambda;

/**
 * Shared default concat for applySpans. It joins two strings with one space, so "Read" and "terms"
 * become "Read terms".
 */
final class SpaceConcat extends Lambda implements Function2 {
    public static final SpaceConcat DEFAULT_CONCAT = new SpaceConcat();

    SpaceConcat() {
        super(2);
    }

    public final String concatWithSpace(String first, String second) {
        Intrinsics.g(first, "s1");
        Intrinsics.g(second, "s2");
        return first + ' ' + second;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return concatWithSpace((String) first, (String) second);
    }
}
