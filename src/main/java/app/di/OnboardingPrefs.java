/*
 * Wraps SharedPreferences to store an optional integer under the key onBoardingSeenInSeason. On
 * read, the value -1 is mapped to null.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnboardingPrefs {
    public static final OnboardingPrefs.Companion COMPANION = new OnboardingPrefs.Companion(null);
    private final SharedPreferences prefs;
    public static final int BUFFER_SIZE = 8;

    public OnboardingPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final Integer getSeenInSeason() {
        // A missing key yields the default -1. So a stored 7 returns 7, while both an absent key
        // and a stored -1 return null.
        Integer seenInSeason = this.prefs.getInt("onBoardingSeenInSeason", -1);
        return seenInSeason.intValue() != -1 ? seenInSeason : null;
    }

    public final void setSeenInSeason(Integer season) {
        // A null season writes nothing, so it cannot clear an earlier value. apply updates memory
        // and returns without waiting for the disk write.
        if(season != null) {
            season.intValue();
            this.prefs.edit().putInt("onBoardingSeenInSeason", season.intValue()).apply();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        // Constructor for the static instance; the marker argument is not used.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
