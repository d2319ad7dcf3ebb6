package app.news;

import com.cysanix.rugby.premiership.features.news.NewsScreenFragment;

/**
 * HiltBaseNewsFragment casts its component to this type, so the component must implement it.
 */
public interface NewsFragmentInjectorV2 {

    void injectNewsScreen(NewsScreenFragment fragment);
}
