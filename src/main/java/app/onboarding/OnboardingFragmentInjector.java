/*
 * Entry point that HiltBaseFragment casts its component to when it injects.
 */
package app.onboarding;

import com.cysanix.rugby.premiership.features.onboarding.OnboardingFragment;

public interface OnboardingFragmentInjector {
   void injectOnboardingFragment(OnboardingFragment fragment);
}
