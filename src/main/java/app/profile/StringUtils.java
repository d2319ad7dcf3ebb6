/*
 * Returns null for "" and returns any other string unchanged, so " " is kept. A null input fails
 * the check.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringUtils {
    public static final String emptyToNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() == 0) {
            return null;
        }
        return str;
    }
}
