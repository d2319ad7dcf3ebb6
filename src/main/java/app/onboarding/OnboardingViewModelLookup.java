/*
 * Returns the onboarding view model class name unchanged, and throws if the supplied name is null.
 */
package app.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OnboardingViewModelLookup implements Factory {
   public static String getViewModelInstance() {
      return (String)Preconditions.checkNotNullFromProvides(OnboardingViewModelNames.getViewModelClassName());
   }
}
