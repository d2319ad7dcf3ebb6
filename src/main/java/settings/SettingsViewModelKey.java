package settings;

/**
 * Supplies the settings screen's view model class name, the key of its entry in the view model map.
 */
public abstract class SettingsViewModelKey {
    public static String getKey() {
        return "com.cysanix.rugby.premiership.features.settings.SettingsViewModel";
    }
}
