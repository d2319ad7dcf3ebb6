/*
 * Default factory for LocalAppColors. Reading that local with no provider above it calls invoke(),
 * which throws IllegalStateException.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ColorsNotProvided extends Lambda implements Function0 {
   public static final ColorsNotProvided INSTANCE = new ColorsNotProvided();

   ColorsNotProvided() {
      super(0);
   }

   @Override
   public final AppColors invoke() {
      throw new IllegalStateException("No AppThemeColors provided".toString());
   }
}
