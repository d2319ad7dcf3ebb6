/*
 * Injection contract for NewsFragment2; HiltBaseNewsFragment calls it on its generated component.
 */
package app.news;

import com.cysanix.rugby.premiership.features.news.NewsFragment2;

public interface NewsFragmentInjectorV2 {

    void injectNewsScreen(NewsFragment2 fragment);
}
