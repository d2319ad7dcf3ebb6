package home;

/**
 * Supplies the home screen's view model class name, the key of its entry in the view model map.
 */
public abstract class HomeViewModelKey {
    public static String getKey() {
        return "com.cysanix.rugby.premiership.features.home.HomeViewModel";
    }
}
