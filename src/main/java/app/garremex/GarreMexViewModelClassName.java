/*
 * Supplies the GarreMex view model's fully qualified class name as a string.
 */
package app.garremex;

public abstract class GarreMexViewModelClassName {
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel";
    }
}
