package app.bridge4;

/**
 * Supplies the article screen's view model class name, the key of its entry in the view model map.
 */
public abstract class BridgeArticleViewModelNameProvider {
    public static String getViewModel() {
        return "com.cysanix.rugby.premiership.features.bridge.BridgeArticleViewModel";
    }
}
