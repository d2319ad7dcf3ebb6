package main;

/**
 * Supplies the main activity's view model class name, the key of its entry in the view model map.
 */
public abstract class MainViewModelKey {
    public static String getKey() {
        return "com.cysanix.rugby.premiership.features.main.MainViewModel";
    }
}
