/*
 * A screen event carrying a CMS category and team name, which must not be null, and an optional
 * subtitle.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class OpenCmsCategoryEvent extends NavigationScreenEvent {
    private final String cmsCategory;
    private final String teamName;
    private final String subtitle;

    public OpenCmsCategoryEvent(String cmsCategory, String teamName, String subtitle) {
        super(null);
        Intrinsics.checkNotNullParameter(cmsCategory, "cmsCategory");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        this.cmsCategory = cmsCategory;
        this.teamName = teamName;
        // The subtitle is not checked and may be null, unlike the two fields above.
        this.subtitle = subtitle;
    }

    public final String getCmsCategory() {
        return this.cmsCategory;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTeamName() {
        // equals is not overridden, so two events with the same strings are still different
        // objects to equals.
        return this.teamName;
    }
}
