/*
 * Sets up the app's Compose theme: two static composition locals for colors and typography whose
 * default factories throw, plus a default typography built in the static block. AppTheme fills in
 * defaults, then nests provideColorsLocal, TypographyContent, ProvideAppTypography,
 * MaterialThemeProvider and ThemeContentSlot, each its own composable group. Each provider
 * remembers its own AppColors or AppTypography and refreshes it with update() on every body pass,
 * so a local keeps one object per composition while the values inside it change. Every composable
 * here registers a restart lambda that calls it again with bit 0 of changed set.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ripple.RippleKt;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;

import kotlin.Unit;

import androidx.compose.foundation.Indication;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

public abstract class ThemeKt {
   private static final ProvidableCompositionLocal LocalAppColors;
   private static final ProvidableCompositionLocal LocalAppTypography;
   /**
    * Built in the static block from four styles on ThemeDefaultsKt's font family. AppTheme uses it
    * when bit 2 of defaults is set.
    */
   private static final AppTypography defaultTypography;

   /**
    * Provides colors, then typography, then the holder from RippleKt.e, then runs content. Bit 1 of
    * defaults selects default colors, bit 2 default typography, and bit 4 marks content as
    * defaulted.
    */
   public static final void AppTheme(AppColors colors, AppTypography typography, final kotlin.jvm.functions.Function2 content, Composer composer, final int changed, final int defaults) {
      Intrinsics.checkNotNullParameter(content, "content");
      // Everything up to endRestartGroup forms one restart group, so Compose can later rerun
      // AppTheme alone through the scope registered at the end.
      Composer restartComposer = composer.startRestartGroup(1354731570);
      // Compose change flags per parameter; a set default bit means the default value is used
      int useDefaultColors = defaults & 1;
      int dirtyFlags;
      // Colors use bits 1 to 3. A defaulted value is marked 6. If the caller left the slot empty
      // (changed & 14 == 0), the composer compares colors with its stored value and writes 4 if it
      // changed or 2 if not. A filled slot is kept as given.
      if(useDefaultColors != 0) {
         dirtyFlags = changed | 6;
      } else if((changed & 14) == 0) {
         dirtyFlags = (restartComposer.changed(colors) ? 4 : 2) | changed;
      } else {
         dirtyFlags = changed;
      }

      // Typography uses the same rule three bits higher, under mask 112: 48 if defaulted, 32 if
      // changed, 16 if unchanged.
      int useDefaultTypography = defaults & 2;
      if(useDefaultTypography != 0) {
         dirtyFlags |= 48;
      } else if((changed & 112) == 0) {
         dirtyFlags |= restartComposer.changed(typography) ? 32 : 16;
      }

      // Content uses bits 7 to 9, under mask 896, with 384, 256 or 128 by the same rule.
      if((defaults & 4) != 0) {
         dirtyFlags |= 384;
      } else if((changed & 896) == 0) {
         dirtyFlags |= restartComposer.changed(content) ? 256 : 128;
      }

      final int dirty = dirtyFlags;
      // 731 keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is bits 1, 4 and 7. All three slots
      // unchanged gives 2 | 16 | 128 = 146, which may skip. A defaulted colors slot of 6 also
      // passes, because bit 2 is masked out. A changed slot of 4 lacks bit 1, so the body runs.
      if((dirty & 731) == 146 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         // Defaults are substituted only after the skip test. On a pass that runs the body, the
         // substituted values are what the restart lambda captures below.
         if(useDefaultColors != 0) {
            colors = ThemeDefaultsKt.getDefaultColors();
         }

         if(useDefaultTypography != 0) {
            typography = defaultTypography;
         }

         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1354731570, dirty, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme (Theme.kt:22)");
         }

         final Indication holder = RippleKt.e(false, 0.0F, 0L, restartComposer, 0, 7);
         final AppTypography providedTypography = typography;
         // A local class, so that it can capture providedTypography, holder, content and dirty. It
         // becomes the content of provideColorsLocal, so it runs inside the colors provider.
         final class TypographyContent extends Lambda implements kotlin.jvm.functions.Function2 {
            TypographyContent() {
               super(2);
            }

            public final void render(Composer innerComposer, int innerChanged) {
               if((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                  innerComposer.skipToGroupEnd();
               } else {
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-890194442, innerChanged, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme.<anonymous> (Theme.kt:25)");
                  }

                  // dirty >> 3 & 14 moves typography's slot, bits 4 to 6, to bits 1 to 3, which is
                  // ProvideAppTypography's first parameter; a typography slot of 32 becomes 4. The
                  // added 48 fills its content slot, so it does not call composer.changed on the
                  // new lambda.
                  ProvideAppTypography(providedTypography, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(innerComposer, -1051550829, true, new MaterialThemeProvider(holder, content, dirty)), innerComposer, dirty >> 3 & 14 | 48);
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.render((Composer) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }
         // dirty & 14 keeps the colors slot in place for provideColorsLocal. The added 48 again
         // fills its content slot.
         provideColorsLocal(colors, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, -890194442, true, new TypographyContent()), restartComposer, dirty & 14 | 48);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      final AppColors restartColors = colors;
      final AppTypography restartTypography = typography;
      // A scope comes back only when Compose may need to rerun this group; with null, no restart
      // lambda is registered.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if(scope != null) {
         final class AppThemeRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            AppThemeRestart() {
               super(2);
            }

            public final void render(Composer innerComposer, int innerChanged) {
               // changed | 1 sets bit 0, which the 731 mask keeps, so a restarted call never
               // matches 146 and always runs the body. defaults is passed as given.
               AppTheme(restartColors, restartTypography, content, innerComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.render((Composer) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new AppThemeRestart());
      }

   }

   /**
    * Provides colors through LocalAppColors using a remembered AppColors instead of the caller's
    * object, so the local keeps one instance across passes while update() rewrites its colors.
    * Flags take the two-parameter form: colors in bits 1 to 3, content in bits 4 to 6.
    */
   private static final void provideColorsLocal(final AppColors colors, final kotlin.jvm.functions.Function2 content, Composer composer, final int changed) {
      Composer restartComposer = composer.startRestartGroup(1227523376);
      int dirty;
      if((changed & 14) == 0) {
         if(restartComposer.changed(colors)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      if((changed & 112) == 0) {
         if(restartComposer.changed(content)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      // 91 keeps bits 0, 1, 3, 4 and 6, and 18 is bits 1 and 4. For example, colors 2 plus content
      // 48 from AppTheme gives 50, and 50 & 91 = 18, so the body may skip.
      if((dirty & 91) != 18 || !restartComposer.getSkipping()) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1227523376, dirty, -1, "com.cysanix.rugby.premiership.ui.theme.ProvidePRLThemeColors (Theme.kt:49)");
         }

         // Remembered copy that is kept in sync with the given colors
         restartComposer.startReplaceableGroup(-492369756);
         Object remembered = restartComposer.rememberedValue();
         if(remembered == Composer.Companion.getEmpty()) {
            // Only the first composition makes the copy. Later passes reuse the stored object, so
            // its holders, and the reads subscribed to them, survive recomposition.
            remembered = colors.copy();
            restartComposer.updateRememberedValue(remembered);
         }

         restartComposer.endReplaceableGroup();
         AppColors currentColors = (AppColors)remembered;
         // Runs on every pass that is not skipped, including the first, where the copy already
         // matches. Colors equal under the holders' policy invalidate nothing.
         currentColors.update(colors);
         // dirty & 112 passes content's slot at the same position, since content is also the
         // second parameter of CompositionLocalProvider.
         CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalAppColors.provides(currentColors)}, content, restartComposer, dirty & 112 | 8);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if(scope != null) {
         final class ColorsRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            ColorsRestart() {
               super(2);
            }

            public final void render(Composer innerComposer, int innerChanged) {
               // The rerun goes through the public ProvideAppColors wrapper with bit 0 set, so the
               // restarted call cannot skip.
               ProvideAppColors(colors, content, innerComposer, changed | 1);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.render((Composer) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new ColorsRestart());
      }

   }

   /**
    * Mirrors provideColorsLocal for LocalAppTypography. The remembered object here is a new
    * AppTypography rather than a copy of the argument.
    */
   private static final void provideTypographyLocal(final AppTypography typography, final kotlin.jvm.functions.Function2 content, Composer composer, final int changed) {
      Composer restartComposer = composer.startRestartGroup(-1881691315);
      int dirty;
      if((changed & 14) == 0) {
         if(restartComposer.changed(typography)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      if((changed & 112) == 0) {
         if(restartComposer.changed(content)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      if((dirty & 91) != 18 || !restartComposer.getSkipping()) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1881691315, dirty, -1, "com.cysanix.rugby.premiership.ui.theme.ProvidePRLThemeTypography (Theme.kt:148)");
         }

         // Stores a separate instance. Every pass copies the current styles into it through
         // update().
         restartComposer.startReplaceableGroup(-492369756);
         Object remembered = restartComposer.rememberedValue();
         if(remembered == Composer.Companion.getEmpty()) {
            // These four TextStyle.Default values last only until update() on the same pass writes
            // typography's styles over them.
            remembered = new AppTypography(TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault());
            restartComposer.updateRememberedValue(remembered);
         }

         restartComposer.endReplaceableGroup();
         ((AppTypography)remembered).update(typography);
         CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalAppTypography.provides(remembered)}, content, restartComposer, dirty & 112 | 8);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if(scope != null) {
         final class TypographyRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            TypographyRestart() {
               super(2);
            }

            public final void render(Composer innerComposer, int innerChanged) {
               ProvideAppTypography(typography, content, innerComposer, changed | 1);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.render((Composer) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new TypographyRestart());
      }

   }

   /**
    * Both public providers only delegate. The restart lambdas call them, so recomposition
    * re-enters through these wrappers.
    */
   public static final void ProvideAppColors(AppColors colors, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
      provideColorsLocal(colors, content, composer, changed);
   }

   public static final void ProvideAppTypography(AppTypography typography, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
      provideTypographyLocal(typography, content, composer, changed);
   }

   public static final ProvidableCompositionLocal getLocalAppColors() {
      return LocalAppColors;
   }

   public static final ProvidableCompositionLocal getLocalAppTypography() {
      return LocalAppTypography;
   }

   static {
      // With no provider, the first read of either local calls its default factory, which throws.
      // Because these locals are static, providing a different object would recompose the whole
      // subtree below the provider, which the remembered instances avoid.
      LocalAppColors = CompositionLocalKt.staticCompositionLocalOf(ColorsNotProvided.INSTANCE);
      LocalAppTypography = CompositionLocalKt.staticCompositionLocalOf(TypographyNotProvided.INSTANCE);
      FontFamily fontFamily = ThemeDefaultsKt.getFontFamily();
      FontWeight.Companion fontWeights = FontWeight.Companion;
      // Size and second TextUnitKt.c value per style: title2 22/25, callout 16/19, subhead 15/17,
      // caption2 11/13. All four share ThemeDefaultsKt's font family.
      TextStyle title2 = new TextStyle(0L, TextUnitKt.getSp(22), fontWeights.getBold(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, TextUnitKt.getSp(25), null, 196569, null);
      // getFontFamily() is read again before each style but returns the same static field every
      // time.
      fontFamily = ThemeDefaultsKt.getFontFamily();
      TextStyle callout = new TextStyle(0L, TextUnitKt.getSp(16), fontWeights.getLight(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, TextUnitKt.getSp(19), null, 196569, null);
      fontFamily = ThemeDefaultsKt.getFontFamily();
      TextStyle subhead = new TextStyle(0L, TextUnitKt.getSp(15), fontWeights.getBold(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, TextUnitKt.getSp(17), null, 196569, null);
      fontFamily = ThemeDefaultsKt.getFontFamily();
      // caption2 is built inline as the fourth argument, matching the constructor order title2,
      // callout, subhead, caption2.
      defaultTypography = new AppTypography(title2, callout, subhead, new TextStyle(0L, TextUnitKt.getSp(11), fontWeights.getNormal(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, TextUnitKt.getSp(13), null, 196569, null));
   }
}
