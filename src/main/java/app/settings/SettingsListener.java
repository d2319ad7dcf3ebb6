package app.settings;

import com.cysanix.rugby.premiership.features.settings.SettingsFragment;

/**
 * The fragment component injects the settings screen through this.
 */
public interface SettingsListener {
  void inject(SettingsFragment fragment);
}
