/*
 * Holds one set of predictor settings: a client id, a sponsor file name, crest and player image
 * URL formats, three feature flags, the app version name and a device id. The constructor sets
 * every field, and no method shown here changes them. Several accessors return the same crestUrl
 * or playerImagesUrl under different names, so all of those names give one value. Two methods read
 * more than the fields: isSignedIn asks a shared app-level instance for the login state, and
 * isFirstLaunch reads and writes a private SharedPreferences file. equals, hashCode and toString
 * cover all nine fields in the same order.
 */
package app.config3;

import kotlin.jvm.internal.Intrinsics;

public final class ElraTecConfig {
    private String clientId;
    private final boolean usesAppLogin;
    private final boolean showContactPreferences;
    private final boolean requireCountryOnSignUp;
    private String sponsorFileName;
    private final String crestUrl;
    private final String playerImagesUrl;
    private final String appVersionName;
    private final String deviceId;

    public ElraTecConfig(
        String clientId,
        String sponsorFileName,
        String crestUrl,
        String playerImagesUrl,
        boolean usesAppLogin,
        boolean showContactPreferences,
        boolean requireCountryOnSignUp,
        String appVersionName,
        String deviceId
    ) {
        // Each of the six String arguments is null-checked before any field is assigned, so a null
        // argument throws and no instance is returned; the three booleans need no check.
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(sponsorFileName, "sponsorFileName");
        Intrinsics.checkNotNullParameter(crestUrl, "crestUrl");
        Intrinsics.checkNotNullParameter(playerImagesUrl, "playerImagesUrl");
        Intrinsics.checkNotNullParameter(appVersionName, "appVersionName");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.clientId = clientId;
        this.sponsorFileName = sponsorFileName;
        this.crestUrl = crestUrl;
        this.playerImagesUrl = playerImagesUrl;
        this.usesAppLogin = usesAppLogin;
        this.showContactPreferences = showContactPreferences;
        this.requireCountryOnSignUp = requireCountryOnSignUp;
        this.appVersionName = appVersionName;
        this.deviceId = deviceId;
    }

    public final String getAppVersionName() {
        return this.appVersionName;
    }

    public final String getClientId() {
        return this.clientId;
    }

    /** Whether a user is signed in to the predictor (its AuthRepository holds a non-anonymous token). */
    public final boolean isSignedIn() {
        // Comparing with Boolean.TRUE.equals makes a null login value count as signed out instead
        // of throwing when it is unboxed.
        return Boolean.TRUE.equals(app.brivavex.ElraTecConfig.instance.getAuthRepository().isLoggedIn().getValue());
    }

    /** The crest image URL format; the team id goes in its one %s. */
    public final String crestIdTemplate() {
        return this.crestUrl;
    }

    /** The crest image URL format (the image shown for a team), as the first-scorer page reads it. */
    public final String getTeamCrestImagePlaceholder() {
        return this.crestUrl;
    }

    /** The player image URL format; the player id goes in its one %s. */
    public final String getPlayerAvatarUrl() {
        return this.playerImagesUrl;
    }

    /** The site whose predictor pages (e.g. the results header image) are shown: the client's id. */
    public final String getSiteId() {
        return this.clientId;
    }

    /**
     * True the first time it is asked on this install, false after: the answer is recorded in the
     * predictor's preferences.
     */
    public final boolean isFirstLaunch() {
        // The flag is kept under "launched" in the private "elratec" preferences file, so it
        // survives restarts but starts over if the app's data is cleared.
        android.content.SharedPreferences prefs = app.brivavex.ElraTecConfig.getAppContext()
                .getSharedPreferences("elratec", android.content.Context.MODE_PRIVATE);
        // A missing key reads as false, so the first call sees first = true; every later call
        // finds true stored and returns false.
        boolean first = !prefs.getBoolean("launched", false);
        if (first) {
            // apply writes to disk in the background, but the in-memory preferences hold true at
            // once, so a second call in the same process returns false even before the write
            // finishes.
            prefs.edit().putBoolean("launched", true).apply();
        }
        return first;
    }

    public final String getCrestUrl() {
        return this.crestUrl;
    }

    /**
     * The crest image URL with a %s where the team id goes.
     */
    public final String crestUrlFormat() {
        return this.crestUrl;
    }

    /**
     * The player image URL with a %s where the player (option) id goes.
     */
    public final String playerImageFormat() {
        return this.playerImagesUrl;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getPlayerImagesUrl() {
        return this.playerImagesUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElraTecConfig)) {
            return false;
        }
        ElraTecConfig config = (ElraTecConfig) other;
        // Fields are compared in constructor order; Intrinsics.areEqual compares the strings by
        // value and handles nulls.
        if (!Intrinsics.areEqual(this.clientId, config.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sponsorFileName, config.sponsorFileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.crestUrl, config.crestUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerImagesUrl, config.playerImagesUrl)) {
            return false;
        }
        if (this.usesAppLogin != config.usesAppLogin) {
            return false;
        }
        if (this.showContactPreferences != config.showContactPreferences) {
            return false;
        }
        if (this.requireCountryOnSignUp != config.requireCountryOnSignUp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersionName, config.appVersionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, config.deviceId)) {
            return false;
        }
        return true;
    }

    public final boolean getRequireCountryOnSignUp() {
        return this.requireCountryOnSignUp;
    }

    public final boolean getShowContactPreferences() {
        return this.showContactPreferences;
    }

    public final String getSponsorFileName() {
        return this.sponsorFileName;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step, with each
        // boolean counting as 1 or 0. For example, if every string hashed to 0 and only
        // usesAppLogin were true, the steps give 0, then 31, 961, 29791, and finally 923521.
        // Overflow wraps silently in int arithmetic.
        int result = (((this.clientId.hashCode() * 31 + this.sponsorFileName.hashCode()) * 31 + this.crestUrl.hashCode()) * 31
                + this.playerImagesUrl.hashCode()) * 31;
        result = (result + (this.usesAppLogin ? 1 : 0)) * 31;
        result = (result + (this.showContactPreferences ? 1 : 0)) * 31;
        result = (result + (this.requireCountryOnSignUp ? 1 : 0)) * 31;
        return (result + this.appVersionName.hashCode()) * 31 + this.deviceId.hashCode();
    }

    public final boolean getUsesAppLogin() {
        return this.usesAppLogin;
    }

    @Override
    public String toString() {
        return "ElraTecConfig(clientId=" + this.clientId + ", sponsorFileName=" + this.sponsorFileName + ", crestUrl="
                + this.crestUrl + ", playerImagesUrl=" + this.playerImagesUrl + ", usesAppLogin=" + this.usesAppLogin
                + ", showContactPreferences=" + this.showContactPreferences + ", requireCountryOnSignUp="
                + this.requireCountryOnSignUp + ", appVersionName=" + this.appVersionName + ", deviceId="
                + this.deviceId + ")";
    }
}
