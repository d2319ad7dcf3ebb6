package app.di;

import app.resources.DrawableIds;

import ub.i_2;

import wx.a_2;

public final class RemoteConfigFetcher {
    public static final RemoteConfigFetcher INSTANCE = new RemoteConfigFetcher();

    private RemoteConfigFetcher() {
    }

    private final void logFetchResult(i_2 result) {
        // Only a successful result triggers the follow-up call on the shared remote config
        // instance.
        if(result.p()) {
            a_2.a("Fetch Succeeded");
            com.google.firebase.remoteconfig.a_2.n().g();
        } else {
            a_2.b("Fetch Failed");
        }

    }

    /**
     * Static bridge that lets the completion lambda reach the instance method through INSTANCE.
     */
    private static final void onFetchComplete(i_2 it) {
        INSTANCE.logFetchResult(it);
    }

    public final boolean isFeatureEnabled(String key) {
        return com.google.firebase.remoteconfig.a_2.n().k(key);
    }

    public final void fetchRemoteConfig() {
        df.o_2 settings = (new df.o_2.b_2()).c();
        com.google.firebase.remoteconfig.a_2 remoteConfig = com.google.firebase.remoteconfig.a_2.n();
        remoteConfig.y(settings);
        remoteConfig.A(DrawableIds.remoteConfigDefaults);
        // The lambda hands the finished task to onFetchComplete, which logs success or failure.
        remoteConfig.h().c(task -> onFetchComplete(task));
    }
}
