/*
 * Member-injection helper that stores the preferences store directly into the fragment's
 * clientPreferences field, overwriting any earlier value.
 */
package app.news;

import com.cysanix.rugby.premiership.features.news.NewsFragment2;

import jallelix.ClientPreferencesStore;

public abstract class NewsViewModelBinder {

    public static void bindViewModel(NewsFragment2 fragment, ClientPreferencesStore preferencesStore) {
        fragment.clientPreferences = preferencesStore;
    }
}
