package app.poll;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** Applies a block style's text transform (e.g. upper case) to a block's text, as the layouts draw it. */
public final class TextTransformer {
    private TextTransformer() {
    }

    /** {@code text} after {@code transform}, kept while the text stays the same (UtilsKt.rememberTextTransform). */
    public static String transform(String text, Function1 transform, Composer composer, int changed) {
        return UtilsKt.rememberTextTransform(text, transform, composer, changed);
    }
}
