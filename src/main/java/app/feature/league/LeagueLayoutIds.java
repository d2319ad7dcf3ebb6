package app.feature.league;

/**
 * Layouts of the leagues list, pinned in res/values/public_predictor.xml.
 */
public abstract class LeagueLayoutIds {
    public static int leaguesFragmentLayout = 2131563032;
    public static int leagueRowLayout = 2131563033;
}
