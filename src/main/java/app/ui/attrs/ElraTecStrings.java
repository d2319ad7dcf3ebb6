/*
 * Maps each predictor string name to a fixed integer resource id, for passing wherever a string
 * resource id is expected. The 31 values run from 2131889280 to 2131889310 in steps of one, in the
 * ASCII order of the names.
 */
package app.ui.attrs;

/**
 * String resource ids of the predictor screens, pinned in res/values/public_elratec.xml.
 */
public abstract class ElraTecStrings {
  /**
   * Like every field here, this is a mutable static int rather than a constant, so an assignment
   * anywhere would change the id that every later reader sees.
   */
  public static int accountExistsError = 2131889280;

  public static int defaultTitle = 2131889281;

  public static int elratec_answer_error = 2131889282;

  public static int elratec_contact_preferences_error = 2131889283;

  public static int elratec_countdown = 2131889284;

  public static int elratec_create_account_step = 2131889285;

  public static int elratec_field_error = 2131889286;

  public static int elratec_logged_in_header_url = 2131889287;

  public static int elratec_logged_out_header_url = 2131889288;

  public static int elratec_no_prediction = 2131889289;

  public static int elratec_predictions_closed = 2131889290;

  public static int elratec_user_full_name_format = 2131889291;

  public static int errorForgottenPassword = 2131889292;

  public static int errorMessage = 2131889293;

  public static int errorPostingAnswer = 2131889294;

  public static int error_generic = 2131889295;

  public static int loginHint = 2131889296;

  public static int loginTitle = 2131889297;

  public static int ok = 2131889298;

  public static int predictorClosed = 2131889299;

  public static int predictorCountdown = 2131889300;

  public static int predictorDraw = 2131889301;

  public static int predictorNotAnswered = 2131889302;

  public static int predictorYourPick = 2131889303;

  public static int registrationError = 2131889304;

  public static int signInAction = 2131889305;

  public static int signInRequiredMessage = 2131889306;

  public static int signupHint = 2131889307;

  public static int signupTitle = 2131889308;

  public static int termsUrl = 2131889309;

  public static int welcomeTitle = 2131889310;
}
