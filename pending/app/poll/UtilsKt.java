package app.poll;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.cysanix.bridge.core.domain.models.BridgeThemeFont;
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius;

import kotlin.jvm.internal.Intrinsics;

import fonts.BridgeFonts;

import h2.q_2;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;

import u1.j0_2;

import y0.g2_2;
import y0.i1_2;
import y0.k1_2;
import y0.m2_2;

/**
 * Composable helpers. Each opens a composer group with e and closes it with M before returning.
 */
public abstract class UtilsKt {
    // Returns null when the string is not a parsable color.
    public static final i1_2 parseHexColor(String hex) {
        Intrinsics.checkNotNullParameter(hex, "<this>");
        Object result;
        // Every Throwable is caught, not only parse errors. For example, "#FF0000" parses, but
        // "FF0000" has no '#', is not a color name and yields null.
        try {
            Result.Companion companion = Result.Companion;
            result = i1_2.g(k1_2.b(Color.parseColor(hex)));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        return (i1_2) ((result instanceof Result.Failure) ? null : result);
    }

    /**
     * When bit 2 of mask is set, the passed color is replaced by i1_2.b.e(). A null font keeps the
     * h2.p_2.b.a() size and gets no font family.
     */
    public static final j0_2 bridgeThemeTextStyle(BridgeThemeFont font, long color, i0.j_2 composer, int changed, int mask) {
        j0_2 textStyle;
        composer.e(-183881908);
        if ((mask & 2) != 0) {
            color = i1_2.b.e();
        }
        if (i0.l_2.M()) {
            i0.l_2.X(-183881908, changed, -1, "com.cysanix.bridge.ui.compose.bridgeThemeTextStyle (Utils.kt:31)");
        }
        i1_2 colorValue = i1_2.g(color);
        // The base style is remembered per font and color.
        composer.e(511388516);
        boolean fontChanged = composer.P(font);
        // The | is not short-circuiting, so composer.P runs for both font and color on every pass.
        boolean invalid = composer.P(colorValue) | fontChanged;
        Object cached = composer.f();
        if (invalid || cached == i0.j_2.a.a()) {
            long fontSize = font != null ? q_2.c(font.getSize()) : h2.p_2.b.a();
            // 262140 is 0x3FFFC, which sets bits 2 to 17. All but the first two of the 18
            // arguments (color and size) therefore take their defaults.
            cached = new j0_2(color, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null,
                    0L, null, 262140, null);
            composer.H(cached);
        }
        composer.M();
        textStyle = (j0_2) cached;
        if (font != null) {
            // The font family is applied outside the cache, so it runs on each call with a
            // non-null font.
            textStyle = BridgeFonts.withFontFamily(font.getName(), textStyle, composer, 0);
        }
        if (i0.l_2.M()) {
            i0.l_2.W();
        }
        composer.M();
        return textStyle;
    }

    /**
     * When bit 4 of mask is set, formatArgs becomes empty. The quantity picks the plural form, and
     * an unknown id makes getQuantityString throw.
     */
    public static final String pluralResource(int id, int quantity, Object[] formatArgs, i0.j_2 composer, int changed, int mask) {
        composer.e(453294756);
        if ((mask & 4) != 0) {
            formatArgs = new Object[0];
        }
        if (i0.l_2.M()) {
            i0.l_2.X(453294756, changed, -1, "com.cysanix.bridge.ui.compose.pluralResource (Utils.kt:42)");
        }
        String quantityString = ((Context) composer.v(AndroidCompositionLocals_androidKt.getLocalContext())).getResources()
                .getQuantityString(id, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(quantityString, "LocalContext.current.res\u2026d, quantity, *formatArgs)");
        if (i0.l_2.M()) {
            i0.l_2.W();
        }
        composer.M();
        return quantityString;
    }

    /**
     * Only text keys the cache. Passing a different transform with the same text returns the
     * earlier result without calling the new transform.
     */
    public static final String rememberTextTransform(String text, kotlin.jvm.functions.Function1 transform, i0.j_2 composer, int changed) {
        Object cached;
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        composer.e(1560404935);
        if (i0.l_2.M()) {
            i0.l_2.X(1560404935, changed, -1, "com.cysanix.bridge.ui.compose.rememberTextTransform (Utils.kt:49)");
        }
        // The transformed text is remembered per input text.
        composer.e(1157296644);
        boolean invalid = composer.P(text);
        cached = composer.f();
        if (invalid || cached == i0.j_2.a.a()) {
            cached = (String) transform.invoke(text);
            composer.H(cached);
        }
        composer.M();
        String transformed = (String) cached;
        if (i0.l_2.M()) {
            i0.l_2.W();
        }
        composer.M();
        return transformed;
    }

    public static final m2_2 toShape(BridgeThemeRadius radius, i0.j_2 composer, int changed) {
        m2_2 cornerBasedShape;
        composer.e(1876580197);
        if (i0.l_2.M()) {
            i0.l_2.X(1876580197, changed, -1, "com.cysanix.bridge.ui.compose.toShape (Utils.kt:24)");
        }
        // A null radius and SHARP give the same shape.
        if (radius == null) {
            cornerBasedShape = g2_2.a();
        } else {
            switch (radius) {
                case PILL:
                    cornerBasedShape = b0.g_2.a(50);
                    break;
                case SMOOTH:
                    cornerBasedShape = b0.g_2.c(h2.g_2.l(4));
                    break;
                case SHARP:
                    cornerBasedShape = g2_2.a();
                    break;
                default:
                    // Reached only for an enum constant not listed above.
                    throw new NoWhenBranchMatchedException();
            }
        }
        if (i0.l_2.M()) {
            i0.l_2.W();
        }
        composer.M();
        return cornerBasedShape;
    }
}
