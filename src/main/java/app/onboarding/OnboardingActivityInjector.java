/*
 * Injection entry point for an OnboardingActivity.
 */
package app.onboarding;

import com.cysanix.rugby.premiership.features.onboarding.OnboardingActivity;

public interface OnboardingActivityInjector {
   void inject(OnboardingActivity activity);
}
