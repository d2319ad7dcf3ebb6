/*
 * Copies the ElraTecEditText styleable array and four of its indexes from the app's generated R
 * under shorter names, once, when the class initialises.
 */
package app.ui.attrs;

import com.cysanix.rugby.premiership.R;

/**
 * Styleable attributes of the predictor's custom views.
 */
public abstract class StyleableAttrs {
  /**
   * The attribute array for obtainStyledAttributes; the four ints below index its TypedArray.
   */
  public static int[] ElraTecEditText = R.styleable.ElraTecEditText;

  public static int ElraTecEditText_hint = R.styleable.ElraTecEditText_elratecHint;

  public static int ElraTecEditText_errorText = R.styleable.ElraTecEditText_elratecErrorText;

  public static int ElraTecEditText_focusable = R.styleable.ElraTecEditText_elratecFocusable;

  public static int ElraTecEditText_inputType = R.styleable.ElraTecEditText_elratecInputType;
}
