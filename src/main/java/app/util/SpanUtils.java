/*
 * Builds a SpannableString by joining two texts with a concat function and styling the span text
 * within the result. The $default method and the short overload supply SpaceConcat when no concat
 * function is given.
 */
package app.util;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class SpanUtils {

    // Joins both texts and applies every span to the first occurrence of textToSpan.
    public static final SpannableString applySpans(CharacterStyle[] span, String normalText, String textToSpan, Function2 concatFunc) {
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter(normalText, "normalText");
        Intrinsics.checkNotNullParameter(textToSpan, "textToSpan");
        Intrinsics.checkNotNullParameter(concatFunc, "concatFunc");
        String fullText = (String) concatFunc.invoke(normalText, textToSpan);
        // Case-sensitive search from the start, so a match inside normalText wins: "Pay now" and
        // "now" give "Pay now now", styled at 4..7. If a custom concatFunc drops textToSpan, start
        // is -1 and setSpan throws.
        int start = StringsKt.indexOf(fullText, textToSpan, 0, false);
        int end = textToSpan.length() + start;
        SpannableString spannableString = new SpannableString(fullText);
        for (CharacterStyle characterStyle : span) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge of the range
            // does not take on the style.
            spannableString.setSpan(characterStyle, start, end, 33);
        }
        return spannableString;
    }

    public static SpannableString applySpansDefault$default(CharacterStyle[] span, String normalText, String textToSpan, Function2 concatFunc, int mask, Object marker) {
        // Bit 8 marks concatFunc, the fourth parameter, as omitted.
        if ((mask & 8) != 0) {
            concatFunc = SpaceConcat.DEFAULT_CONCAT;
        }
        return applySpans(span, normalText, textToSpan, concatFunc);
    }

    // Kotlin callers pass no concatFunc: both texts are joined with a single space.
    public static final SpannableString applySpans(CharacterStyle[] span, String normalText, String textToSpan) {
        return applySpans(span, normalText, textToSpan, SpaceConcat.DEFAULT_CONCAT);
    }
}
