package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public abstract class TextValidator {

    // Empty text never matches; otherwise the trimmed lower-case text must match the whole pattern.
    public static final boolean matchesPattern(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // A whitespace-only text is non-empty, so it still reaches the match after trimming. The
        // pattern is compiled again from its source on each call.
        return text.length() > 0 && Pattern.matches(ValidationPatterns.Companion.getPattern().pattern(), StringsKt.trim(text.toLowerCase()).toString());
    }
}
