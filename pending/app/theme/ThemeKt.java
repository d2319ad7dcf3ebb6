package app.theme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h0.n_2;

import h2.q_2;

import i0.c1_2;
import i0.d1_2;
import i0.j_2;
import i0.l1_2;
import i0.l_2;
import i0.s_2;

import kotlin.Unit;

import u.c0_2;

import u1.j0_2;

import z1.e0_2;
import z1.p_2;

public abstract class ThemeKt {
   private static final c1_2 LocalAppColors;
   private static final c1_2 LocalAppTypography;
   private static final AppTypography defaultTypography;

   /**
    * Provides colors, then typography, then the holder from n_2.e, then runs content. Bit 1 of
    * defaults selects default colors, bit 2 default typography, and bit 4 marks content as
    * defaulted.
    */
   public static final void AppTheme(AppColors colors, AppTypography typography, final kotlin.jvm.functions.Function2 content, j_2 composer, final int changed, final int defaults) {
      Intrinsics.checkNotNullParameter(content, "content");
      j_2 restartComposer = composer.p(1354731570);
      // Compose change flags per parameter; a set default bit means the default value is used
      int useDefaultColors = defaults & 1;
      int dirtyFlags;
      if(useDefaultColors != 0) {
         // 6 sets both low flags of the colors slot (mask 14). Typography uses the same pattern
         // shifted by 3 (48, mask 112) and content by 6 (384, mask 896).
         dirtyFlags = changed | 6;
      } else if((changed & 14) == 0) {
         dirtyFlags = (restartComposer.P(colors) ? 4 : 2) | changed;
      } else {
         dirtyFlags = changed;
      }

      int useDefaultTypography = defaults & 2;
      if(useDefaultTypography != 0) {
         dirtyFlags |= 48;
      } else if((changed & 112) == 0) {
         dirtyFlags |= restartComposer.P(typography) ? 32 : 16;
      }

      if((defaults & 4) != 0) {
         dirtyFlags |= 384;
      } else if((changed & 896) == 0) {
         dirtyFlags |= restartComposer.P(content) ? 256 : 128;
      }

      final int dirty = dirtyFlags;
      // 731 keeps bit 0 plus the 2- and 8-bits of each slot, and 146 is the 2-bit alone in all
      // three. Example: flags 6, 48 and 128 give 182, and 182 & 731 = 146.
      if((dirty & 731) == 146 && restartComposer.s()) {
         restartComposer.A();
      } else {
         // Defaults are resolved only when the body runs. The restart below passes the same
         // defaults mask, so values left unresolved on the skip path are resolved on that call.
         if(useDefaultColors != 0) {
            colors = ThemeDefaultsKt.getDefaultColors();
         }

         if(useDefaultTypography != 0) {
            typography = defaultTypography;
         }

         if(l_2.M()) {
            l_2.X(1354731570, dirty, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme (Theme.kt:22)");
         }

         // Created once per pass here and captured by both nested lambdas, so the inner provider
         // receives this pass's value.
         final c0_2 holder = n_2.e(false, 0.0F, 0L, restartComposer, 0, 7);
         final AppTypography providedTypography = typography;
         final class TypographyContent extends Lambda implements kotlin.jvm.functions.Function2 {
            TypographyContent() {
               super(2);
            }

            public final void render(j_2 innerComposer, int innerChanged) {
               if((innerChanged & 11) == 2 && innerComposer.s()) {
                  innerComposer.A();
               } else {
                  if(l_2.M()) {
                     l_2.X(-890194442, innerChanged, -1, "com.cysanix.rugby.premiership.ui.theme.PRLTheme.<anonymous> (Theme.kt:25)");
                  }

                  // dirty >> 3 & 14 moves typography's slot into the first position, e.g. 32 → 4.
                  // 48 fills the slot for the content lambda.
                  ProvideAppTypography(providedTypography, p0.c_2.b(innerComposer, -1051550829, true, new MaterialThemeProvider(holder, content, dirty)), innerComposer, dirty >> 3 & 14 | 48);
                  if(l_2.M()) {
                     l_2.W();
                  }
               }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.render((j_2) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }
         // dirty & 14 keeps only the colors slot for the first parameter, and 48 fills the second
         // slot for the freshly built lambda.
         provideColorsLocal(colors, p0.c_2.b(restartComposer, -890194442, true, new TypographyContent()), restartComposer, dirty & 14 | 48);
         if(l_2.M()) {
            l_2.W();
         }
      }

      final AppColors restartColors = colors;
      final AppTypography restartTypography = typography;
      l1_2 scope = restartComposer.y();
      if(scope != null) {
         final class AppThemeRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            AppThemeRestart() {
               super(2);
            }

            public final void render(j_2 innerComposer, int innerChanged) {
               // changed | 1 sets bit 0, which 731 keeps, so the restarted call never takes the
               // skip path.
               AppTheme(restartColors, restartTypography, content, innerComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.render((j_2) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.a(new AppThemeRestart());
      }

   }

   /**
    * A two-slot version of the same flag scheme. 91 keeps bit 0 plus the 2- and 8-bits of the
    * first two slots, and 18 is the 2-bit in both.
    */
   private static final void provideColorsLocal(final AppColors colors, final kotlin.jvm.functions.Function2 content, j_2 composer, final int changed) {
      j_2 restartComposer = composer.p(1227523376);
      int dirty;
      if((changed & 14) == 0) {
         if(restartComposer.P(colors)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      if((changed & 112) == 0) {
         if(restartComposer.P(content)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      if((dirty & 91) != 18 || !restartComposer.s()) {
         if(l_2.M()) {
            l_2.X(1227523376, dirty, -1, "com.cysanix.rugby.premiership.ui.theme.ProvidePRLThemeColors (Theme.kt:49)");
         }

         // Remembered copy that is kept in sync with the given colors
         restartComposer.e(-492369756);
         Object remembered = restartComposer.f();
         if(remembered == j_2.a.a()) {
            remembered = colors.copy();
            restartComposer.H(remembered);
         }

         restartComposer.M();
         AppColors currentColors = (AppColors)remembered;
         // Runs on every pass, so the remembered instance follows the latest colors while the
         // local keeps receiving that one instance.
         currentColors.update(colors);
         s_2.a(new d1_2[]{LocalAppColors.c(currentColors)}, content, restartComposer, dirty & 112 | 8);
         if(l_2.M()) {
            l_2.W();
         }
      } else {
         restartComposer.A();
      }

      l1_2 scope = restartComposer.y();
      if(scope != null) {
         final class ColorsRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            ColorsRestart() {
               super(2);
            }

            public final void render(j_2 innerComposer, int innerChanged) {
               // The restart goes through ProvideAppColors, which only forwards back to
               // provideColorsLocal.
               ProvideAppColors(colors, content, innerComposer, changed | 1);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.render((j_2) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.a(new ColorsRestart());
      }

   }

   private static final void provideTypographyLocal(final AppTypography typography, final kotlin.jvm.functions.Function2 content, j_2 composer, final int changed) {
      j_2 restartComposer = composer.p(-1881691315);
      int dirty;
      if((changed & 14) == 0) {
         if(restartComposer.P(typography)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      if((changed & 112) == 0) {
         if(restartComposer.P(content)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      if((dirty & 91) != 18 || !restartComposer.s()) {
         if(l_2.M()) {
            l_2.X(-1881691315, dirty, -1, "com.cysanix.rugby.premiership.ui.theme.ProvidePRLThemeTypography (Theme.kt:148)");
         }

         // Stores the first typography given. Later passes copy the current styles into it through
         // update().
         restartComposer.e(-492369756);
         Object remembered = restartComposer.f();
         if(remembered == j_2.a.a()) {
            restartComposer.H(typography);
            remembered = typography;
         }

         restartComposer.M();
         ((AppTypography)remembered).update(typography);
         s_2.a(new d1_2[]{LocalAppTypography.c(typography)}, content, restartComposer, dirty & 112 | 8);
         if(l_2.M()) {
            l_2.W();
         }
      } else {
         restartComposer.A();
      }

      l1_2 scope = restartComposer.y();
      if(scope != null) {
         final class TypographyRestart extends Lambda implements kotlin.jvm.functions.Function2 {
            TypographyRestart() {
               super(2);
            }

            public final void render(j_2 innerComposer, int innerChanged) {
               ProvideAppTypography(typography, content, innerComposer, changed | 1);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.render((j_2) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.a(new TypographyRestart());
      }

   }

   public static final void ProvideAppColors(AppColors colors, kotlin.jvm.functions.Function2 content, j_2 composer, int changed) {
      provideColorsLocal(colors, content, composer, changed);
   }

   public static final void ProvideAppTypography(AppTypography typography, kotlin.jvm.functions.Function2 content, j_2 composer, int changed) {
      provideTypographyLocal(typography, content, composer, changed);
   }

   public static final c1_2 getLocalAppColors() {
      return LocalAppColors;
   }

   public static final c1_2 getLocalAppTypography() {
      return LocalAppTypography;
   }

   static {
      // Both locals are built from objects whose invoke always throws IllegalStateException.
      LocalAppColors = s_2.d(ColorsNotProvided.INSTANCE);
      LocalAppTypography = s_2.d(TypographyNotProvided.INSTANCE);
      p_2 fontFamily = ThemeDefaultsKt.getFontFamily();
      e0_2.a_2 fontWeights = e0_2.B;
      // Size and second q_2.c value per style: title2 22/25, callout 16/19, subhead 15/17,
      // caption2 11/13. All four share ThemeDefaultsKt's font family.
      j0_2 title2 = new j0_2(0L, q_2.c(22), fontWeights.b(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, q_2.c(25), null, 196569, null);
      fontFamily = ThemeDefaultsKt.getFontFamily();
      j0_2 callout = new j0_2(0L, q_2.c(16), fontWeights.d(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, q_2.c(19), null, 196569, null);
      fontFamily = ThemeDefaultsKt.getFontFamily();
      j0_2 subhead = new j0_2(0L, q_2.c(15), fontWeights.b(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, q_2.c(17), null, 196569, null);
      fontFamily = ThemeDefaultsKt.getFontFamily();
      defaultTypography = new AppTypography(title2, callout, subhead, new j0_2(0L, q_2.c(11), fontWeights.f(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, q_2.c(13), null, 196569, null));
   }
}
