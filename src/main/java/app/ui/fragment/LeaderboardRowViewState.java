/*
 * Holds one leaderboard row's display values as four strings plus two int counts. The values are
 * set once by the constructor and read through getters. equals, hashCode and toString all cover
 * the same six fields, so two rows with equal text and counts compare equal and hash alike.
 */
package app.ui.fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable row value compared by all six fields. avatarUrl is the only reference field without a
 * Intrinsics.checkNotNullParameter check and may be null.
 */
public final class LeaderboardRowViewState {

    private final String position;

    private final String displayName;

    private final String avatarUrl;

    private final String points;
    private final int streak;
    private final int stars;

    /**
     * position, displayName and points throw on null here. avatarUrl may be null, and streak and
     * stars take any int, negatives included.
     */
    public LeaderboardRowViewState(String position2, String displayName2, String avatarUrl2, String points2, int streak2, int stars2) {
        Intrinsics.checkNotNullParameter(position2, "position");
        Intrinsics.checkNotNullParameter(displayName2, "displayName");
        Intrinsics.checkNotNullParameter(points2, "points");
        this.position = position2;
        this.displayName = displayName2;
        this.avatarUrl = avatarUrl2;
        this.points = points2;
        this.streak = streak2;
        this.stars = stars2;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getPoints() {
        return this.points;
    }

    public final String getPosition() {
        return this.position;
    }

    public final int getStars() {
        return this.stars;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and since the class is final no subclass can break
        // symmetry.
        if (!(other instanceof LeaderboardRowViewState)) {
            return false;
        }
        LeaderboardRowViewState leaderboardRowViewState = (LeaderboardRowViewState)other;
        if (!Intrinsics.areEqual(this.position, leaderboardRowViewState.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, leaderboardRowViewState.displayName)) {
            return false;
        }
        // Intrinsics.areEqual treats two null avatar URLs as equal, and a null against a non-null
        // URL as different.
        if (!Intrinsics.areEqual(this.avatarUrl, leaderboardRowViewState.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.points, leaderboardRowViewState.points)) {
            return false;
        }
        if (this.streak != leaderboardRowViewState.streak) {
            return false;
        }
        if (this.stars != leaderboardRowViewState.stars) {
            return false;
        }
        return true;
    }

    public final int getStreak() {
        return this.streak;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, and a null avatarUrl adds
        // 0. Integer.hashCode returns the int itself, so with streak 3 and stars 2 the last steps
        // add 3, multiply by 31 and add 2.
        int result = ((this.position.hashCode() * 31) + this.displayName.hashCode()) * 31;
        String str = this.avatarUrl;
        return ((((result + (str == null ? 0 : str.hashCode())) * 31) + this.points.hashCode()) * 31 + Integer.hashCode(this.streak)) * 31 + Integer.hashCode(this.stars);
    }

    @Override
    public String toString() {
        return "LeaderboardRowViewState(position=" + this.position + ", displayName=" + this.displayName + ", avatarUrl=" + this.avatarUrl + ", points=" + this.points + ", streak=" + this.streak + ", stars=" + this.stars + ')';
    }
}
