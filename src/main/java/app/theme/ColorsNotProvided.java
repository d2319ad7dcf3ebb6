package app.theme;

import dt.a_2;

import et.u_2;

final class ColorsNotProvided extends u_2 implements a_2 {
   public static final ColorsNotProvided INSTANCE = new ColorsNotProvided();

   ColorsNotProvided() {
      super(0);
   }

   @Override
   public final AppColors invoke() {
      // Always throws, so this class never yields an AppColors.
      throw new IllegalStateException("No AppThemeColors provided".toString());
   }
}
