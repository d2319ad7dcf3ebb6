package app.resources;

/**
 * Non-final, so any code may reassign it and readers see the change.
 */
public abstract class StyleIds {
  public static int styleA = 2131820549;

  /** The clubs' ids, names and colours (res/raw/team_colors.json), read by PremiershipTeam. */
  public static int teamColors = com.cysanix.rugby.premiership.R.raw.team_colors;
}
