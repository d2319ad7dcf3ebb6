/*
 * Declares the single inject entry point for a SplashActivity.
 */
package app.splash;

import com.cysanix.rugby.premiership.features.splash.SplashActivity;

public interface SplashInjector {
    void inject(SplashActivity splashActivity);
}
