/*
 * Gives code the view ids of the predictor screens as static ints, each equal to the id pinned in
 * res/values/public_elratec.xml, so a lookup by one of these fields finds the view given that id.
 * A number changed here but not in the pinned file makes lookups miss or find another view. The
 * fields are not final, so Java reads them at run time and cannot use them as switch case labels.
 */
package app.ui.attrs;

/**
 * View ids of the predictor screens, pinned in res/values/public_elratec.xml.
 */
public abstract class ElraTecIds {
  /**
   * CONTAINER and SETTINGS_ITEM are the only upper-case names here, but they are plain view ids
   * like all the others.
   */
  public static int CONTAINER = 2131364992;

  public static int SETTINGS_ITEM = 2131364993;

  public static int avatarImage = 2131364994;

  public static int backToLoginButton = 2131364995;

  public static int button_no = 2131364996;

  public static int button_yes = 2131364997;

  public static int buttons_layout = 2131364998;

  public static int closeButton = 2131364999;

  public static int contact_prefs_body = 2131365000;

  public static int contact_prefs_title = 2131365001;

  public static int countdownText = 2131365002;

  /**
   * The create_account_ ids are separate from the elratec_create_an_account_ ids further down. For
   * example, create_account_email holds 2131365003 and elratec_create_an_account_email holds
   * 2131365019, so they name different views.
   */
  public static int create_account_email = 2131365003;

  public static int create_account_forgotten_password = 2131365004;

  public static int create_account_password = 2131365005;

  public static int create_account_sign_in = 2131365006;

  public static int create_account_submit = 2131365007;

  /** The input inside ElraTecEditText: the same view as elratec_edit_text_input. */
  public static int editTextInput = 2131365031;

  public static int elratec_1x2_footer = 2131365009;

  public static int elratec_already_have_account = 2131365010;

  public static int elratec_away_tick = 2131365011;

  public static int elratec_close_button = 2131365012;

  public static int elratec_confirm_email_done_button = 2131365013;

  public static int elratec_confirm_email_resend_button = 2131365014;

  public static int elratec_contact_view_pager = 2131365015;

  public static int elratec_create_account_2_title = 2131365016;

  public static int elratec_create_an_account_avatar = 2131365017;

  public static int elratec_create_an_account_avatar_image = 2131365018;

  public static int elratec_create_an_account_email = 2131365019;

  public static int elratec_create_an_account_finish = 2131365020;

  public static int elratec_create_an_account_first_name = 2131365021;

  public static int elratec_create_an_account_last_name = 2131365022;

  public static int elratec_create_an_account_next = 2131365023;

  public static int elratec_create_an_account_password = 2131365024;

  public static int elratec_create_an_account_screen_name = 2131365025;

  public static int elratec_create_an_account_terms = 2131365026;

  public static int elratec_create_page_indicator = 2131365027;

  public static int elratec_create_page_indicator_container = 2131365028;

  public static int elratec_create_view_pager = 2131365029;

  public static int elratec_edit_button = 2131365030;

  /**
   * Changing this value means changing editTextInput as well, or the two fields will no longer
   * name one view.
   */
  public static int elratec_edit_text_input = 2131365031;

  public static int elratec_edit_text_label = 2131365032;

  public static int elratec_edit_text_toggle = 2131365033;

  /**
   * The first-scorer ids use two prefixes, elratec_first_scorer_ and elratec_first_try_scorer_,
   * and every one has its own value. firstScorerPager and firstScorerTabs further down are
   * different ids again.
   */
  public static int elratec_first_scorer_away_crest = 2131365034;

  public static int elratec_first_scorer_footer = 2131365035;

  public static int elratec_first_scorer_home_crest = 2131365036;

  public static int elratec_first_scorer_no_score = 2131365037;

  public static int elratec_first_scorer_options = 2131365038;

  public static int elratec_first_scorer_unselected = 2131365039;

  public static int elratec_first_try_scorer_border = 2131365040;

  public static int elratec_first_try_scorer_edit = 2131365041;

  public static int elratec_first_try_scorer_selected = 2131365042;

  public static int elratec_first_try_scorer_selected_avatar = 2131365043;

  public static int elratec_first_try_scorer_selected_name = 2131365044;

  public static int elratec_full_time_away_crest = 2131365045;

  public static int elratec_full_time_home_crest = 2131365046;

  public static int elratec_header_layout = 2131365047;

  public static int elratec_home_fragment_container = 2131365048;

  public static int elratec_home_header_background = 2131365049;

  public static int elratec_home_header_logged_out_image = 2131365050;

  /**
   * The logged-in and logged-out headers have distinct ids, so code that switches between them
   * must find each header by its own field.
   */
  public static int elratec_home_logged_in_header = 2131365051;

  public static int elratec_home_logged_out_header = 2131365052;

  public static int elratec_home_optional_layout = 2131365053;

  public static int elratec_home_primary_button = 2131365054;

  public static int elratec_home_secondary_button = 2131365055;

  public static int elratec_home_tertiary_button = 2131365056;

  public static int elratec_home_tick = 2131365057;

  public static int elratec_home_user_avatar = 2131365058;

  public static int elratec_home_user_full_name = 2131365059;

  public static int elratec_home_user_name = 2131365060;

  public static int elratec_leaderboard_streak = 2131365061;

  public static int elratec_leaderboard_streak_count = 2131365062;

  public static int elratec_leaderboard_streak_ribbon = 2131365063;

  /**
   * elratec_option_1 to elratec_option_3 are three separate fields, so code that picks an option
   * by a number has to do the mapping itself.
   */
  public static int elratec_option_1 = 2131365064;

  public static int elratec_option_2 = 2131365065;

  public static int elratec_option_3 = 2131365066;

  public static int elratec_option_answer = 2131365067;

  public static int elratec_option_container = 2131365068;

  public static int elratec_option_crest = 2131365069;

  public static int elratec_option_label = 2131365070;

  public static int elratec_option_status = 2131365071;

  public static int elratec_question_message = 2131365072;

  public static int elratec_score_picker_away = 2131365073;

  public static int elratec_score_picker_home = 2131365074;

  public static int elratec_status_text = 2131365075;

  public static int elratec_submit_button = 2131365076;

  /**
   * emailInput, firstNameInput, lastNameInput, passwordInput and screenNameInput have different
   * values from the matching elratec_create_an_account_ ids, so the two sets name different views.
   */
  public static int emailInput = 2131365077;

  public static int firstNameInput = 2131365078;

  public static int firstScorerPager = 2131365079;

  public static int firstScorerTabs = 2131365080;

  public static int forgotPasswordLayout = 2131365081;

  public static int hintText = 2131365082;

  public static int image_view = 2131365083;

  public static int lastNameInput = 2131365084;

  /**
   * loginButton and registerButton are distinct from create_account_sign_in and
   * create_account_submit above.
   */
  public static int loginButton = 2131365085;

  public static int motmOptionBar = 2131365086;

  public static int motmOptionPercentage = 2131365087;

  public static int optionImage = 2131365088;

  public static int optionName = 2131365089;

  public static int optionsList = 2131365090;

  public static int passwordInput = 2131365091;

  /**
   * position is a view id like the rest, not a list position.
   */
  public static int position = 2131365092;

  public static int registerButton = 2131365093;

  public static int registerFrame = 2131365094;

  public static int screenNameInput = 2131365095;

  public static int share_options_invite = 2131365096;

  public static int share_options_share = 2131365097;

  /**
   * shirtNumber is a view id, not a number to show.
   */
  public static int shirtNumber = 2131365098;

  /**
   * submitButton, elratec_submit_button and create_account_submit are three distinct ids, so code
   * must use the one that matches its layout.
   */
  public static int submitButton = 2131365099;

  public static int termsText = 2131365100;

  public static int titleText = 2131365101;

  public static int welcomeText = 2131365102;
}
