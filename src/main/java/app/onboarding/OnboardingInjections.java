/*
 * Writes the given OnboardingPrefs straight into the fragment's prefsManager field. No other field
 * is set.
 */
package app.onboarding;

import app.di.OnboardingPrefs;

import com.cysanix.rugby.premiership.features.onboarding.OnboardingFragment;

public abstract class OnboardingInjections {
   public static void injectViewModelFactory(OnboardingFragment instance, OnboardingPrefs prefs) {
      instance.prefsManager = prefs;
   }
}
