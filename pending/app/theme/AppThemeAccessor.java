package app.theme;

import i0.j_2;
import i0.l_2;

public final class AppThemeAccessor {
   public static final AppThemeAccessor INSTANCE = new AppThemeAccessor();

   private AppThemeAccessor() {
   }

   /**
    * Reads ThemeKt's colors local. The e(745721382) and M() calls bracket the read and must stay
    * paired if this body changes.
    */
   public final AppColors getColors(j_2 composer, int changed) {
      composer.e(745721382);
      if (l_2.M()) {
         l_2.X(745721382, changed, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme.<get-colors> (Theme.kt:40)");
      }

      AppColors colors = (AppColors)composer.v(ThemeKt.getLocalAppColors());
      if (l_2.M()) {
         l_2.W();
      }

      composer.M();
      return colors;
   }

   /**
    * The same bracketed read as getColors, for the typography local, under its own key.
    */
   public final AppTypography getTypography(j_2 composer, int changed) {
      composer.e(-1533656788);
      if (l_2.M()) {
         l_2.X(-1533656788, changed, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme.<get-typography> (Theme.kt:42)");
      }

      AppTypography typography = (AppTypography)composer.v(ThemeKt.getLocalAppTypography());
      if (l_2.M()) {
         l_2.W();
      }

      composer.M();
      return typography;
   }
}
