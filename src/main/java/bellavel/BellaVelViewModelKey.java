package bellavel;

/**
 * Supplies the favourite team screen's view model class name, the key of its entry in the view model map.
 */
public abstract class BellaVelViewModelKey {
    public static String getKey() {
        return "com.cysanix.rugby.premiership.features.bellaVel.BellaVelViewModel";
    }
}
