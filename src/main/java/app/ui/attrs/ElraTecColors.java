/*
 * Gives code the colour resource ids of the predictor screens as static ints, each equal to the id
 * pinned in res/values/public_views.xml.
 */
package app.ui.attrs;

/**
 * Colour resource ids of the predictor screens, pinned in res/values/public_views.xml.
 */
public abstract class ElraTecColors {
  /**
   * These fields are not final, so Java cannot use them as switch case labels.
   */
  public static int elratec_closed_text = 2131102720;

  public static int elratec_error_color = 2131102721;

  public static int elratec_primary = 2131102722;

  public static int elratec_primary_color = 2131102723;

  public static int pickerActive = 2131102724;

  public static int pickerInactive = 2131102725;

  public static int predictorClosed = 2131102726;

  public static int predictorCountdown = 2131102727;

  public static int snackbarAction = 2131102728;

  public static int snackbarBackground = 2131102729;
}
