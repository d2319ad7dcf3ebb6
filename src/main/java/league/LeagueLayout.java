package league;

/**
 * Layout of the create-league sheet, pinned in res/values/public_predictor.xml.
 */
public abstract class LeagueLayout {
    public static int fragment_create_league = 2131563036;
}
