/*
 * Returns the fully qualified onboarding view model class name as a constant.
 */
package app.onboarding;

public abstract class OnboardingViewModelNames {
   public static String getViewModelClassName() {
      return "com.cysanix.rugby.premiership.features.onboarding.OnboardingViewModel";
   }
}
