/*
 * Maps each predictor layout name to a fixed integer resource id, so code can name a layout
 * without the generated R class. The values rise by one from NAVIGATION to welcomeLayout in the
 * ASCII order of the names, where uppercase letters sort before lowercase ones and before the
 * underscore.
 */
package app.ui.attrs;

/**
 * Layout resource ids of the predictor screens, pinned in res/values/public_elratec.xml.
 */
public abstract class ElraTecLayouts {
  /**
   * These fields are static but not final, so they are not compile-time constants: Java callers
   * read them at run time and can't use them as switch case labels.
   */
  public static int NAVIGATION = 2131561600;

  public static int activity_elratec_confirm_email = 2131561601;

  public static int activity_elratec_contact_preferences = 2131561602;

  public static int activity_elratec_create_account = 2131561603;

  public static int createAccountLayout = 2131561604;

  public static int elratec_edit_text = 2131561605;

  public static int elratec_fragment_close = 2131561606;

  public static int elratec_fragment_predictor_home = 2131561607;

  public static int elratec_option_view = 2131561608;

  public static int firstScorerPickerActivity = 2131561609;

  public static int fragmentForgotPassword = 2131561610;

  public static int fragment_create_account = 2131561611;

  public static int fragment_edit_contact_preferences = 2131561612;

  public static int fragment_elratec_1x2_predictor = 2131561613;

  public static int fragment_elratec_auth = 2131561614;

  public static int fragment_elratec_create_an_account_1 = 2131561615;

  public static int fragment_elratec_create_an_account_2 = 2131561616;

  public static int fragment_elratec_first_scorer_picker = 2131561617;

  public static int fragment_elratec_first_try_scorer_predictor = 2131561618;

  public static int fragment_elratec_prediction = 2131561619;

  public static int fragment_share_options = 2131561620;

  public static int manualMotmOptionView = 2131561621;

  public static int optionRowLayout = 2131561622;

  public static int optionsPickerLayout = 2131561623;

  public static int welcomeLayout = 2131561624;
}
