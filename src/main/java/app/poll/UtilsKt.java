/*
 * Provides Compose helpers for the bridge UI: parsing a color string, building a remembered
 * TextStyle from a theme font, reading a plural string through LocalContext, caching a text
 * transform, and mapping a theme radius to a Shape. Three thin wrappers pass their arguments
 * unchanged to the caching and plural helpers. Each composable opens a replaceable group and wraps
 * its body in traceEventStart and traceEventEnd under the same isTraceInProgress test. It then
 * closes the group before returning, so groups and trace events stay balanced. A set bit in the
 * mask argument replaces that parameter with its default.
 */
package app.poll;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.cysanix.bridge.core.domain.models.BridgeThemeFont;
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius;

import kotlin.jvm.internal.Intrinsics;

import app.fonts.BridgeFonts;

import androidx.compose.ui.unit.TextUnitKt;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;

public abstract class UtilsKt {
    // Returns null when the string is not a parsable color.
    public static final androidx.compose.ui.graphics.Color parseHexColor(String hex) {
        // A null receiver throws here, before the try block, so it is not turned into a null
        // result.
        Intrinsics.checkNotNullParameter(hex, "<this>");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Color.parseColor throws IllegalArgumentException for input it cannot read, such as
            // "#12345"; the catch stores that exception as a Result failure instead of letting it
            // escape.
            result = androidx.compose.ui.graphics.Color.g(ColorKt.Color(Color.parseColor(hex)));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // A failure maps to null and a success comes back boxed, so callers must check for null
        // before using the color.
        return (androidx.compose.ui.graphics.Color) ((result instanceof Result.Failure) ? null : result);
    }

    /**
     * When bit 2 of mask is set, the passed color is replaced by ColorKt.UnspecifiedColor. A null font keeps the
     * TextUnitKt.pack(0L, Float.NaN) size and gets no font family.
     */
    public static final TextStyle bridgeThemeTextStyle(BridgeThemeFont font, long color, androidx.compose.runtime.Composer composer, int changed, int mask) {
        TextStyle textStyle;
        composer.startReplaceableGroup(-183881908);
        // The replacement happens before the color is boxed and used as a cache key below, so the
        // cached style is keyed on the unspecified color, not on the caller's value.
        if ((mask & 2) != 0) {
            color = ColorKt.UnspecifiedColor;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-183881908, changed, -1, "com.cysanix.bridge.ui.compose.bridgeThemeTextStyle (Utils.kt:31)");
        }
        androidx.compose.ui.graphics.Color colorValue = androidx.compose.ui.graphics.Color.g(color);
        // The base style is remembered per font and color.
        composer.startReplaceableGroup(511388516);
        // A non-short-circuit | combines the two checks, so both changed calls run on every pass;
        // each call uses a slot, and skipping one would shift the slot table between compositions.
        boolean fontChanged = composer.changed(font);
        boolean invalid = composer.changed(colorValue) | fontChanged;
        Object cached = composer.rememberedValue();
        // The style is rebuilt when the font or color differs from the last composition, or on the
        // first composition, when rememberedValue returns the empty marker.
        if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // A font of size 16 gives 16.sp; with no font the size equals TextUnit.Unspecified, so
            // the style leaves the size open.
            long fontSize = font != null ? TextUnitKt.getSp(font.getSize()) : TextUnitKt.pack(0L, Float.NaN);
            cached = new TextStyle(color, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null,
                    0L, null, 262140, null);
            composer.updateRememberedValue(cached);
        }
        composer.endReplaceableGroup();
        textStyle = (TextStyle) cached;
        if (font != null) {
            // withFontFamily runs after the remembered block, so it runs on every composition and
            // its result is not cached here.
            textStyle = BridgeFonts.withFontFamily(font.getName(), textStyle, composer, 0);
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }

    public static final String pluralResource(int id, int quantity, Object[] formatArgs, androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.startReplaceableGroup(453294756);
        // Bit value 4 marks formatArgs as omitted, and the passed array is replaced with an empty
        // one without being read.
        if ((mask & 4) != 0) {
            formatArgs = new Object[0];
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(453294756, changed, -1, "com.cysanix.bridge.ui.compose.pluralResource (Utils.kt:42)");
        }
        // Resources pick the plural form from quantity under the locale's rules, but quantity is
        // not itself a format argument. A string such as "%d songs" also needs the count in
        // formatArgs, for example quantity 3 with formatArgs {3}. Arrays.copyOf hands Resources a
        // fresh array.
        String quantityString = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources()
                .getQuantityString(id, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
        // A null from getQuantityString throws here, so this method never returns null.
        Intrinsics.checkNotNullExpressionValue(quantityString, "LocalContext.current.res\u2026d, quantity, *formatArgs)");
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return quantityString;
    }

    public static final String rememberTextTransform(String text, kotlin.jvm.functions.Function1 transform, androidx.compose.runtime.Composer composer, int changed) {
        Object cached;
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        composer.startReplaceableGroup(1560404935);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1560404935, changed, -1, "com.cysanix.bridge.ui.compose.rememberTextTransform (Utils.kt:49)");
        }
        // The transformed text is remembered per input text.
        composer.startReplaceableGroup(1157296644);
        // Only text is a cache key. Calling again with the same text but a different transform
        // returns the earlier result until text changes.
        boolean invalid = composer.changed(text);
        cached = composer.rememberedValue();
        if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // The result is cast to String, so a transform that returns another type throws
            // ClassCastException. A returned null is stored and then returned as is on later
            // passes.
            cached = (String) transform.invoke(text);
            composer.updateRememberedValue(cached);
        }
        composer.endReplaceableGroup();
        String transformed = (String) cached;
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return transformed;
    }

    /** A hero's title or summary after its style's markup transform, kept while the text stays the same. */
    public static final String styledText(String text, kotlin.jvm.functions.Function1 markup, androidx.compose.runtime.Composer composer, int changed) {
        return rememberTextTransform(text, markup, composer, changed);
    }

    /** The quantity string {@code id} for {@code quantity} (see {@link #pluralResource}). */
    public static final String pluralString(int id, int quantity, Object[] formatArgs, androidx.compose.runtime.Composer composer, int changed, int mask) {
        return pluralResource(id, quantity, formatArgs, composer, changed, mask);
    }

    /** A block's text after its style's transform (e.g. upper case), kept while the text stays the same. */
    public static final String applyTextTransform(String text, kotlin.jvm.functions.Function1 transform, androidx.compose.runtime.Composer composer, int changed) {
        return rememberTextTransform(text, transform, composer, changed);
    }

    public static final Shape toShape(BridgeThemeRadius radius, androidx.compose.runtime.Composer composer, int changed) {
        Shape cornerBasedShape;
        composer.startReplaceableGroup(1876580197);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1876580197, changed, -1, "com.cysanix.bridge.ui.compose.toShape (Utils.kt:24)");
        }
        // A null radius gives the same rectangle as SHARP, so square corners are the fallback.
        if (radius == null) {
            cornerBasedShape = RectangleShapeKt.getRectangleShape();
        } else {
            switch (radius) {
                case PILL:
                    // The int overload takes a percentage, so 50 rounds each corner by half the
                    // shorter side and the short ends become semicircles.
                    cornerBasedShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(50);
                    break;
                case SMOOTH:
                    cornerBasedShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.c(androidx.compose.ui.unit.DpKt.getDp(4));
                    break;
                case SHARP:
                    cornerBasedShape = RectangleShapeKt.getRectangleShape();
                    break;
                default:
                    // Reached only for an enum constant not listed above; such a value throws
                    // instead of returning a shape.
                    throw new NoWhenBranchMatchedException();
            }
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return cornerBasedShape;
    }
}
