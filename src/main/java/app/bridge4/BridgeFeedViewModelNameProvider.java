package app.bridge4;

/**
 * Supplies the bridge feed's view model class name, the key of its entry in the view model map.
 */
public abstract class BridgeFeedViewModelNameProvider {
    public static String getViewModel() {
        return "com.cysanix.rugby.premiership.features.bridge.BridgeFeedViewModel";
    }
}
