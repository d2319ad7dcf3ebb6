package app.base;

import com.cysanix.rugby.premiership.features.home.HomeFragment;

/**
 * The fragment component injects the home screen (its feed builder and dispatchers) through this.
 */
public interface FragmentInjector {
  void inject(HomeFragment fragment);
}
