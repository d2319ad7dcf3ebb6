/*
 * Gives code the drawable resource ids of the predictor screens as static ints, each equal to the
 * id pinned in res/values/public_views.xml. Changing a number here without changing the pinned id
 * makes lookups find the wrong drawable.
 */
package app.ui.attrs;

/**
 * Drawable resource ids of the predictor screens, pinned in res/values/public_views.xml.
 */
public abstract class ElraTecDrawables {
  public static int answer_correct = 2131233792;

  public static int answer_incorrect = 2131233793;

  /**
   * buttonDisabled and buttonEnabled hold different values from button_disabled and button_enabled
   * below, so the four look-alike names are four separate drawables.
   */
  public static int buttonDisabled = 2131233794;

  public static int buttonEnabled = 2131233795;

  public static int button_disabled = 2131233796;

  public static int button_enabled = 2131233797;

  public static int crest_placeholder = 2131233798;

  public static int defaultAvatar = 2131233799;

  public static int elratec_avatar_placeholder = 2131233800;

  public static int ic_crest_placeholder = 2131233801;

  public static int ic_elratec_tick = 2131233802;

  public static int ic_password_toggle = 2131233803;

  public static int option_blank = 2131233804;

  public static int option_blank_inactive = 2131233805;

  public static int option_correct = 2131233806;

  public static int option_incorrect = 2131233807;

  public static int option_selected = 2131233808;

  public static int option_selected_inactive = 2131233809;

  /**
   * scoreIcon1 to scoreIcon6 are separate fields, not an array, so code that picks one by a number
   * has to do the mapping itself.
   */
  public static int scoreIcon1 = 2131233810;

  public static int scoreIcon2 = 2131233811;

  public static int scoreIcon3 = 2131233812;

  public static int scoreIcon4 = 2131233813;

  public static int scoreIcon5 = 2131233814;

  public static int scoreIcon6 = 2131233815;
}
