/*
 * Supplies a fixed, fully qualified class-name string that serves as the view model's name.
 */
package app.favourite.matches;

public abstract class BellaVelMatchesViewModelName {
    public static String getViewModelName() {
        return "com.cysanix.rugby.premiership.features.bellaVel.matches.BellaVelMatchesViewModel";
    }
}
