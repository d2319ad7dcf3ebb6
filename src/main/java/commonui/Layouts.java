package commonui;

/**
 * Layout ids of the shared predictor widgets, pinned in res/values/public_views.xml.
 */
public abstract class Layouts {
  public static int countdown_bar = 2131561485;

  public static int fan_score_toolbar = 2131561486;
}
