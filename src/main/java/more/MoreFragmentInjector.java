/*
 * Injection entry point that fills a MoreFragment's dependencies; BaseHiltFragment calls it once
 * per instance.
 */
package more;

import com.cysanix.rugby.premiership.features.more.MoreFragment;

public interface MoreFragmentInjector {
    void injectMoreFragment(MoreFragment moreFragment);
}
