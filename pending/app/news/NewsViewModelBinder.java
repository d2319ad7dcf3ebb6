package app.news;

import com.cysanix.rugby.premiership.features.news.NewsScreenFragment;

import jallelix.ClientPreferencesStore;

public abstract class NewsViewModelBinder {

    /**
     * This writes the field from another package, so clientPreferences must stay public.
     */
    public static void bindViewModel(NewsScreenFragment fragment, ClientPreferencesStore preferencesStore) {
        fragment.clientPreferences = preferencesStore;
    }
}
