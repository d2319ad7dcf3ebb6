/*
 * Supplies the fully qualified class name string of the overview view model.
 */
package app.drarelin;

public abstract class OverviewViewModelClassName {
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.features.garreMex.overview.OverviewViewModel";
    }
}
