package app.main;

import com.cysanix.rugby.premiership.features.main.MainActivity;

/**
 * Injects dependencies into a MainActivity; Hilt_MainActivity calls it once the activity has a context.
 */
public interface ActivityInjector {
   void inject(MainActivity activity);
}
