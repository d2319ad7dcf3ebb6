package di;

/**
 * Supplies the poll sheet's view model class name, the key of its entry in the view model map.
 */
public abstract class BridgePollViewModelKey {
    public static String getKey() {
        return "com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel";
    }
}
