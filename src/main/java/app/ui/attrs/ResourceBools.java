package app.ui.attrs;

/**
 * Boolean resource ids of the predictor screens, pinned in res/values/public_elratec.xml.
 */
public abstract class ResourceBools {
  public static int FULL_AUTH_FLOW = 2131037312;

  public static int elratec_show_optional_layout = 2131037313;

  public static int elratec_show_tertiary_button = 2131037314;

  public static int showBackToLogin = 2131037315;

  public static int show_forgotten_password = 2131037316;
}
