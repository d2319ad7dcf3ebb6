/*
 * Default factory for LocalAppTypography. Reading that local with no ProvideAppTypography or
 * AppTheme above it calls invoke(), which throws IllegalStateException.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TypographyNotProvided extends Lambda implements Function0 {
   public static final TypographyNotProvided INSTANCE = new TypographyNotProvided();

   TypographyNotProvided() {
      super(0);
   }

   @Override
   public final AppTypography invoke() {
      throw new IllegalStateException("No AppTypography provided".toString());
   }
}
