package com.cysanix.rugby.premiership.features.auth;

/**
 * Supplies the auth landing screen's view model class name, the key of its entry in the view
 * model map.
 */
public abstract class AuthLandingViewModelKey {
    public static String getKey() {
        return "com.cysanix.rugby.premiership.features.auth.AuthLandingViewModel";
    }
}
