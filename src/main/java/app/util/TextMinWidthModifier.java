/*
 * Gives a Compose modifier a minimum width that scales with the text style instead of a fixed dp
 * value. The composed block measures the "M" string with a remembered TextMeasurer and caches the
 * layout keyed on widthEm and style. It converts the measured pixel size to Dp through the current
 * LocalDensity and applies it as a minimum width. The layout is remeasured only when either key
 * changes.
 */
package app.util;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextMeasurerHelperKt;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.text.StringsKt;

public abstract class TextMinWidthModifier {
    private static final String MEASURE_TEXT = StringsKt.repeat("H", 10);

    // Gives the modifier a minimum width equal to the measured width of widthEm "M" characters in the style.
    public static final Modifier textEmMinWidth(Modifier modifier, int widthEm, TextStyle style) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(style, "style");
        final class EmMinWidthModifier extends Lambda implements Function3 {
            EmMinWidthModifier() {
                super(3);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return composeMinWidth((Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
            }

            public final Modifier composeMinWidth(Modifier composedModifier, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(composedModifier, "$this$composed");
                // Each composer.startReplaceableGroup(...) here is matched by a later composer.endReplaceableGroup(). Keep the pairs and
                // their nesting intact when editing.
                composer.startReplaceableGroup(1250123322);
                // Trace events are emitted only while a composition trace is being recorded.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1250123322, changed, -1, "com.example.commonutils.utils.textEmMinWidth.<anonymous> (Text.kt:177)");
                }
                // The TextMeasurer is remembered across recompositions, so measuring does not
                // create a new measurer each time.
                TextMeasurer textMeasurer = TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1);
                Integer widthKey = widthEm;
                TextStyle styleKey = style;
                int emCount = widthEm;
                composer.startReplaceableGroup(511388516);
                // The single | evaluates both changed() calls every time, so each key's remembered
                // comparison is refreshed even when the first already reports a change.
                boolean inputsChanged = composer.changed(widthKey) | composer.changed(styleKey);
                Object cached = composer.rememberedValue();
                // Measures on the first composition, when the slot is still empty, or whenever
                // widthEm or style changed; otherwise the cached layout is reused.
                if (inputsChanged || cached == Composer.Companion.getEmpty()) {
                    cached = TextMeasurer.b(textMeasurer, new AnnotatedString(StringsKt.repeat("M", emCount), null, null, 6, null), styleKey, 0, false, 0, null, 0L, null, null, null, false, 2044, null);
                    composer.updateRememberedValue(cached);
                }
                // Closes the inner group opened for the remembered layout before the result is
                // read.
                composer.endReplaceableGroup();
                TextLayoutResult layoutResult = (TextLayoutResult) cached;
                // The pixel measure is converted to Dp through the LocalDensity; mask 2 leaves
                // SizeKt.v's second size argument at its default.
                Modifier result = SizeKt.v(composedModifier, ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).Z(IntSize.g(layoutResult.t())), 0.0f, 2, null);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return result;
            }
        }
        // No inspector info is attached; each call creates a new block that captures this widthEm
        // and style.
        return ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new EmMinWidthModifier());
    }
}
