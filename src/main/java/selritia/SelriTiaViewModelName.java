package selritia;

/**
 * Holds the class name of the live blog view model.
 */
public abstract class SelriTiaViewModelName {
  public static String className() {
    // This is a fixed string, so moving or renaming the view model class requires updating this
    // value to match.
    return "com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel";
  }
}
