package app.ui.attrs;

/**
 * Menu resource ids of the predictor screens, pinned in res/values/public_elratec.xml.
 */
public abstract class ElraTecMenus {
  public static int NAVIGATION = 2131692672;
}
