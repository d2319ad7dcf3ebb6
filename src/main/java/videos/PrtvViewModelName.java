/*
 * Supplies the view model class name string that PrtvViewModelKey returns.
 */
package videos;

public abstract class PrtvViewModelName {
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.features.prtv.PRTVViewModel";
    }
}
