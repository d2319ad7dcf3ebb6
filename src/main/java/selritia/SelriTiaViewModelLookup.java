package selritia;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the class name of the live blog view model.
 */
public abstract class SelriTiaViewModelLookup implements Provider {
  public static String resolveViewModelName() {
    // The not-null check cannot fail here, because className returns a constant.
    return (String) Preconditions.checkNotNullFromProvides(SelriTiaViewModelName.className());
  }
}
