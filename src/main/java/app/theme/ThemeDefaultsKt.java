/*
 * Builds, once at class load, the font family and the default color set that ThemeKt uses when
 * AppTheme is called without its own values.
 */
package app.theme;

import app.resources.IdResourcesSet;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;

public abstract class ThemeDefaultsKt {
    /**
     * Three font entries, one per resource id, each with a different FontWeight.Companion weight. ThemeKt builds
     * every default text style on this one family.
     */
    private static final FontFamily fontFamily = FontFamilyKt.FontFamily(new Font[]{FontKt.b(IdResourcesSet.firstIdRes, FontWeight.Companion.getNormal(), 0, 0, 12, null), FontKt.b(IdResourcesSet.thirdIdRes, FontWeight.Companion.getBold(), 0, 0, 12, null), FontKt.b(IdResourcesSet.secondIdRes, FontWeight.Companion.getBlack(), 0, 0, 12, null)});
    /**
     * The arguments follow the AppColors constructor order. The first two values are equal, and so
     * are the fifth and sixth. The same instance is returned on every call, and provideColorsLocal
     * only copies from it.
     */
    private static final AppColors defaultColors = new AppColors(ColorKt.Color(4281083237L), ColorKt.Color(4281083237L), ColorKt.Color(4278651453L), ColorKt.Color(4294111986L), ColorKt.Color(4294967295L), ColorKt.Color(4294967295L), ColorKt.Color(4278190080L), ColorKt.Color(4292927712L), null);

    public static final FontFamily getFontFamily() {
        return fontFamily;
    }

    public static final AppColors getDefaultColors() {
        return defaultColors;
    }
}
