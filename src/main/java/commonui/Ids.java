/*
 * Supplies fixed int view ids that layout code uses to find the countdown fields and the toolbar's
 * parts; they are plain static ints, read directly with no lookup.
 */
package commonui;

/**
 * View ids of the shared predictor widgets, pinned in res/values/public_views.xml.
 */
public abstract class Ids {
  /**
   * Countdown ids come first, one per unit from days to seconds.
   */
  public static int countdown_days = 2131364902;

  public static int countdown_hours = 2131364903;

  public static int countdown_minutes = 2131364904;

  public static int countdown_seconds = 2131364905;

  public static int toolbar_back = 2131364906;

  public static int toolbar_background_image = 2131364907;

  public static int toolbar_layout = 2131364908;

  public static int toolbar_logo = 2131364909;

  public static int toolbar_play_icon = 2131364910;

  public static int toolbar_settings = 2131364911;

  public static int toolbar_subtitle = 2131364912;

  public static int toolbar_title = 2131364913;
}
