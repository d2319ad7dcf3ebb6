/*
 * Singleton through which composable code reads the current AppColors and AppTypography from the
 * composition locals that ThemeKt defines. Each getter must run during composition with the
 * caller's Composer, wraps the read in a replaceable group, and emits trace events only while
 * tracing is active.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AppThemeAccessor {
   public static final AppThemeAccessor INSTANCE = new AppThemeAccessor();

   private AppThemeAccessor() {
   }

   public final AppColors getColors(Composer composer, int changed) {
      composer.startReplaceableGroup(745721382);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(745721382, changed, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme.<get-colors> (Theme.kt:40)");
      }

      // If no AppTheme or ProvideAppColors encloses the caller, the local's default factory,
      // ColorsNotProvided, throws IllegalStateException here.
      AppColors colors = (AppColors)composer.consume(ThemeKt.getLocalAppColors());
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceableGroup();
      return colors;
   }

   public final AppTypography getTypography(Composer composer, int changed) {
      composer.startReplaceableGroup(-1533656788);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1533656788, changed, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme.<get-typography> (Theme.kt:42)");
      }

      AppTypography typography = (AppTypography)composer.consume(ThemeKt.getLocalAppTypography());
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceableGroup();
      return typography;
   }
}
