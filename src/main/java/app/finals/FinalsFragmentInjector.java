/*
 * Contract that HiltFinalsFragment.injectOnce calls after casting its generated component to this
 * type.
 */
package app.finals;

import com.cysanix.rugby.premiership.features.finals.FinalsFragment;

public interface FinalsFragmentInjector {
    void injectFinalsFragment(FinalsFragment finalsFragment);
}
