package app.feature.league;

/**
 * Plurals resource ids of the league screens, pinned in res/values/public_predictor.xml.
 */
public abstract class LeaguePlurals {
    public static int memberCount = 2131759616;
}
