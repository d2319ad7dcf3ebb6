/*
 * Holds one static method returning a fixed, fully qualified class name as a string.
 */
package app.bridge;

public abstract class BridgeFormViewModelName {
    public static String getViewModelName() {
        return "com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel";
    }
}
