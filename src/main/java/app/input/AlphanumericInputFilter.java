package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class AlphanumericInputFilter implements InputFilter {
    // Drops the last typed character when it is not a letter, digit or space
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Only the last character of source is tested. Empty source is accepted, and returning
        // null keeps the input as typed.
        if (source.length() <= 0 || Pattern.matches("[a-zA-Z0-9 ]*", String.valueOf(StringsKt.last(source)))) {
            return null;
        }
        return StringsKt.removeSuffix(source, String.valueOf(StringsKt.last(source)));
    }
}
