package app.favourite;

public abstract class BellaVelRelatedViewModelNames {
    /**
     * BellaVelRelatedViewModelKey passes this string to d_2.d.
     */
    public static String getViewModelName() {
        return "com.cysanix.rugby.premiership.features.bellaVel.related.BellaVelRelatedViewModel";
    }
}
