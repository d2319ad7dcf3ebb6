/*
 * Collects the league screens' view ids as static int fields on an abstract holder, so callers
 * read each one as LeagueIds plus its name.
 */
package app.feature.league;

/**
 * View ids of the league screens, pinned in res/values/public_predictor.xml. TOOLBAR is the toolbar
 * of the leaderboard layout that a mini league shows (IdRes.toolbar).
 */
public abstract class LeagueIds {
    /**
     * A separate field from toolbar below; the two are not tied, so changing one leaves the other
     * as it is.
     */
    public static int TOOLBAR = 0x7f0a1200;
    public static int button_cancel = 2131366417;
    public static int button_create_league = 2131366418;
    public static int button_join_league = 2131366419;
    public static int close_button = 2131366420;
    /**
     * copyPinButton and copy_pin hold different ids, as do input_league_name and
     * league_name_input, so each pair names two views and its members are not interchangeable.
     */
    public static int copyPinButton = 2131366421;
    public static int copy_pin = 2131366422;
    public static int countdown = 2131366423;
    public static int input_league_name = 2131366424;
    public static int input_league_pin = 2131366425;
    public static int leagueButton = 2131366426;
    public static int leagueContainer = 2131366427;
    public static int leagueList = 2131366428;
    public static int leagueMembers = 2131366429;
    public static int leagueName = 2131366430;
    public static int leagueRank = 2131366431;
    public static int league_name_input = 2131366432;
    public static int league_pin_input = 2131366433;
    public static int loadingIndicator = 2131366434;
    public static int pinInput = 2131366435;
    public static int predictorButton = 2131366436;
    public static int refreshPinButton = 2131366437;
    public static int rulesButton = 2131366438;
    public static int share_button = 2131366439;
    public static int toolbar = 2131366440;
    public static int update_button = 2131366441;
}
