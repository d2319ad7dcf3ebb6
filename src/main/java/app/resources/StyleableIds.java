/*
 * Holds int arrays and int indexes as public static, non-final fields. After the literal arrays
 * come scalar fields that count 0, 1, 2 across each array's length; for example, styleableB to
 * styleableE are 0 to 3, matching the four entries of styleableArrayA. The later fields copy
 * arrays and indexes from R.styleable.
 */
package app.resources;

public abstract class StyleableIds {
  public static int[] styleableArrayA = {
    2130969060,
    2130969061,
    2130969062,
    2130969063
  };

  public static int[] styleableArrayF = {
    2130969119
  };

  public static int[] styleableArrayH = {
    2130969485,
    2130969486
  };

  public static int[] styleableArrayK = {
    2130969394,
    2130969395,
    2130969396,
    2130969397,
    2130969398
  };

  public static int[] styleableArrayQ = {
    2130969548,
    2130969549
  };

  public static int[] styleableArrayT = {
    2130969596
  };

  public static int[] styleableArrayV = {
    2130969597
  };

  /**
   * This field has no initializer, so it is 0, as are styleableG, I, L, R, U and W; each is the
   * first of its run.
   */
  public static int styleableB;

  public static int styleableC = 1;

  public static int styleableD = 2;

  public static int styleableE = 3;

  public static int styleableG;

  public static int styleableI;

  public static int styleableJ = 1;

  public static int styleableL;

  public static int styleableM = 1;

  public static int styleableN = 2;

  public static int styleableO = 3;

  public static int styleableP = 4;

  public static int styleableR;

  public static int styleableS = 1;

  public static int styleableU;

  public static int styleableW;

  // aapt (v1) numbers attributes 0x7f01xxxx only, so these styleables come from R (res/values/views.xml).
  public static int[] headerView = R.styleable.HeaderView;

  /**
   * By Android's R convention, this is a position inside R.styleable.HeaderView, so it only has
   * meaning against a TypedArray obtained for headerView.
   */
  public static int headerViewText = R.styleable.HeaderView_headerText;

  /**
   * Assigning an array copies the reference, not the contents, so writing into an element of
   * lineupPitchPlayerView also changes R.styleable.LineupPitchPlayerView.
   */
  public static int[] lineupPitchPlayerView = R.styleable.LineupPitchPlayerView;

  public static int lineupPitchPlayerName = R.styleable.LineupPitchPlayerView_lineupPlayerName;

  public static int lineupPitchPlayerPosition = R.styleable.LineupPitchPlayerView_lineupPlayerPosition;

  public static int[] menuItemView = R.styleable.MenuItemView;

  public static int menuItemText = R.styleable.MenuItemView_menuItemText;

  public static int menuItemIconLeft = R.styleable.MenuItemView_menuItemIconLeft;

  public static int menuItemIconRight = R.styleable.MenuItemView_menuItemIconRight;

  public static int menuItemIconLeftPadding = R.styleable.MenuItemView_menuItemIconLeftPadding;

  public static int menuItemIconRightPadding = R.styleable.MenuItemView_menuItemIconRightPadding;

  public static int[] settingsItemView = R.styleable.SettingsItemView;

  public static int settingsItemViewText = R.styleable.SettingsItemView_settingsItemText;

  public static int settingsItemViewIcon = R.styleable.SettingsItemView_settingsItemIcon;

  public static int[] statPercentageView = R.styleable.StatPercentageView;

  public static int statPercentageViewLabel = R.styleable.StatPercentageView_statPercentageLabel;

  public static int[] statValueView = R.styleable.StatValueView;

  public static int statValueViewLabel = R.styleable.StatValueView_statValueLabel;
}
