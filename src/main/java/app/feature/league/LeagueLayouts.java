package app.feature.league;

/**
 * Layouts of the league sheets and dialogs, pinned in res/values/public_predictor.xml.
 */
public abstract class LeagueLayouts {
    public static int sheet_join_league = 2131563024;
    public static int dialog_league_settings = 2131563025;
    public static int predictorDialog = 2131563026;
    public static int fragmentLeague = 0x7f0d1c40;
}
