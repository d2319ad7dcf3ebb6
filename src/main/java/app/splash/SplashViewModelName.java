/*
 * Supplies a constant class-name string, which SplashViewModelProvider returns.
 */
package app.splash;

public abstract class SplashViewModelName {
    public static String getClassName() {
        return "com.cysanix.rugby.premiership.features.splash.SplashViewModel";
    }
}
