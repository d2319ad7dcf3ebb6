/*
 * Injection contract for NewsFragment, implemented by the Hilt-generated component.
 */
package app.news;

import com.cysanix.rugby.premiership.features.news.NewsFragment;

public interface NewsFragmentInjector {

    void injectNewsFragment(NewsFragment fragment);
}
