/*
 * Singleton that drives Firebase Remote Config. fetchRemoteConfig applies default settings and the
 * defaults map, then starts a fetch; on completion it logs the outcome and activates the fetched
 * values only on success. isFeatureEnabled reads a boolean by key from the same shared
 * FirebaseRemoteConfig instance.
 */
package app.di;

import app.resources.DrawableIds;

import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public final class RemoteConfigFetcher {
    public static final RemoteConfigFetcher INSTANCE = new RemoteConfigFetcher();

    private RemoteConfigFetcher() {
    }

    private final void logFetchResult(Task result) {
        if(result.isSuccessful()) {
            Timber.d("Fetch Succeeded");
            // Activation makes fetched values visible to isFeatureEnabled; a failed fetch skips it
            // and leaves the active values as they were.
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate();
        } else {
            Timber.e("Fetch Failed");
        }

    }

    private static final void onFetchComplete(Task it) {
        INSTANCE.logFetchResult(it);
    }

    public final boolean isFeatureEnabled(String key) {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public final void fetchRemoteConfig() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = (new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()).build();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // The settings and defaults calls run asynchronously, and fetch starts without waiting for
        // either of them.
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(DrawableIds.remoteConfigDefaults);
        remoteConfig.fetch().addOnCompleteListener(task -> onFetchComplete(task));
    }
}
