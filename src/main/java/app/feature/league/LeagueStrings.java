/*
 * Collects the league screens' string ids as static int fields on an abstract holder, read as
 * LeagueStrings plus a name.
 */
package app.feature.league;

/**
 * String resource ids of the league screens, pinned in res/values/public_predictor.xml.
 */
public abstract class LeagueStrings {
    public static int INVITE_MESSAGE = 2131890688;
    public static int SUBTITLE = 2131890689;
    public static int create_league_error = 2131890690;
    public static int create_league_success = 2131890691;
    public static int errorMessage = 2131890692;
    public static int league_already_joined = 2131890693;
    public static int league_error = 2131890694;
    public static int league_join_failed = 2131890695;
    public static int league_joined = 2131890696;
    public static int league_not_found = 2131890697;
    public static int league_updated = 2131890698;
    /**
     * This string id differs from LeaguePlurals.memberCount, a plurals id with another value;
     * pinCopied and pin_copied are likewise two ids.
     */
    public static int memberCount = 2131890699;
    public static int pinCopied = 2131890700;
    public static int pin_copied = 2131890701;
    public static int toolbarSubtitle = 2131890702;
    public static int toolbarTitle = 2131890703;
}
