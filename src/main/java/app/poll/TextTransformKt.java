package app.poll;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** A block's text after its style's transform, as the video layout draws it (UtilsKt.rememberTextTransform). */
public final class TextTransformKt {
    private TextTransformKt() {
    }

    public static String applyTextTransform(String text, Function1 transform, Composer composer, int changed) {
        return UtilsKt.rememberTextTransform(text, transform, composer, changed);
    }
}
