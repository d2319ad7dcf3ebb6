package app.theme;

import app.resources.IdResourcesSet;

import y0.k1_2;

import z1.e0_2;
import z1.o_2;
import z1.p_2;
import z1.q_2;
import z1.u_2;

public abstract class ThemeDefaultsKt {
    /**
     * Three font entries, one per resource id, each with a different e0_2.B weight. ThemeKt builds
     * every default text style on this one family.
     */
    private static final p_2 fontFamily = q_2.a(new o_2[]{u_2.b(IdResourcesSet.firstIdRes, e0_2.B.f(), 0, 0, 12, null), u_2.b(IdResourcesSet.thirdIdRes, e0_2.B.b(), 0, 0, 12, null), u_2.b(IdResourcesSet.secondIdRes, e0_2.B.a(), 0, 0, 12, null)});
    /**
     * Arguments follow AppColors constructor order: primary, secondary, tertiary, onPrimary,
     * background, surface, error, onBackground. The trailing null fills the unused marker.
     */
    private static final AppColors defaultColors = new AppColors(k1_2.c(4281083237L), k1_2.c(4281083237L), k1_2.c(4278651453L), k1_2.c(4294111986L), k1_2.c(4294967295L), k1_2.c(4294967295L), k1_2.c(4278190080L), k1_2.c(4292927712L), null);

    public static final p_2 getFontFamily() {
        return fontFamily;
    }

    public static final AppColors getDefaultColors() {
        return defaultColors;
    }
}
