package com.cysanix.rugby.premiership.features.auth;

/**
 * Implemented by the fragment component; called once per AuthLandingFragment from
 * Hilt_AuthLandingFragment.injectIfNeeded. The fragment has no injected fields, so the call only
 * ties it to the component whose view model factory builds AuthLandingViewModel.
 */
public interface AuthLandingFragment_GeneratedInjector {
    void injectAuthLandingFragment(AuthLandingFragment fragment);
}
