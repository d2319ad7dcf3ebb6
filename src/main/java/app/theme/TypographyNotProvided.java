package app.theme;

import dt.a_2;

import et.u_2;

final class TypographyNotProvided extends u_2 implements a_2 {
   public static final TypographyNotProvided INSTANCE = new TypographyNotProvided();

   TypographyNotProvided() {
      super(0);
   }

   @Override
   public final AppTypography invoke() {
      // Always throws IllegalStateException, so there is no fallback typography here.
      throw new IllegalStateException("No AppTypography provided".toString());
   }
}
