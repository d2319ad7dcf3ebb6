/*
 * Holds a fixed set of string keys and hands each one out through its own getter on the shared
 * INSTANCE. Every key is chosen once, when the class initializes, by the compile-time constant
 * useAlternateKeys: false selects the right-hand string of each ternary, true the left-hand one.
 * The flag and all keys are static final, so the chosen set cannot change while the app runs, and
 * switching sets means editing the flag and rebuilding.
 */
package app.feed;

public final class ApiKeys {
  /**
   * Only instance; the constructor is private, so the getters are reached through INSTANCE alone.
   */
  public static final ApiKeys INSTANCE = new ApiKeys();

  /**
   * Constant false, so keyC through keyP all resolve to their right-hand strings.
   */
  private static final boolean useAlternateKeys = false;

  /**
   * Each key field repeats this pattern; a new key needs both strings, a field and a matching
   * getter.
   */
  private static final String keyC = useAlternateKeys ? "ALTERNATE_KEY_C_PLACEHOLDER" : "KEY_C_PLACEHOLDER";

  private static final String keyD = useAlternateKeys ? "ALTERNATE_KEY_D_PLACEHOLDER" : "KEY_D_PLACEHOLDER";

  private static final String keyE = useAlternateKeys ? "ALTERNATE_KEY_E_PLACEHOLDER" : "KEY_E_PLACEHOLDER";

  private static final String keyF = useAlternateKeys ? "ALTERNATE_KEY_F_PLACEHOLDER" : "KEY_F_PLACEHOLDER";

  private static final String keyG = useAlternateKeys ? "ALTERNATE_KEY_G_PLACEHOLDER" : "KEY_G_PLACEHOLDER";

  private static final String keyH = useAlternateKeys ? "ALTERNATE_KEY_H_PLACEHOLDER" : "KEY_H_PLACEHOLDER";

  private static final String keyI = useAlternateKeys ? "ALTERNATE_KEY_I_PLACEHOLDER" : "KEY_I_PLACEHOLDER";

  private static final String keyJ = useAlternateKeys ? "ALTERNATE_KEY_J_PLACEHOLDER" : "KEY_J_PLACEHOLDER";

  private static final String keyK = useAlternateKeys ? "ALTERNATE_KEY_K_PLACEHOLDER" : "KEY_K_PLACEHOLDER";

  private static final String keyL = useAlternateKeys ? "ALTERNATE_KEY_L_PLACEHOLDER" : "KEY_L_PLACEHOLDER";

  private static final String keyM = useAlternateKeys ? "ALTERNATE_KEY_M_PLACEHOLDER" : "KEY_M_PLACEHOLDER";

  private static final String keyN = useAlternateKeys ? "ALTERNATE_KEY_N_PLACEHOLDER" : "KEY_N_PLACEHOLDER";

  private static final String keyO = useAlternateKeys ? "ALTERNATE_KEY_O_PLACEHOLDER" : "KEY_O_PLACEHOLDER";

  private static final String keyP = useAlternateKeys ? "ALTERNATE_KEY_P_PLACEHOLDER" : "KEY_P_PLACEHOLDER";

  private ApiKeys() {
  }

  /**
   * Getters are instance methods that only return the static field, so every caller gets the same
   * string.
   */
  public final String getKeyC() {
    return keyC;
  }

  public final String getKeyD() {
    return keyD;
  }

  public final String getKeyE() {
    return keyE;
  }

  public final String getKeyF() {
    return keyF;
  }

  public final String getKeyK() {
    return keyK;
  }

  public final String getKeyL() {
    return keyL;
  }

  public final String getKeyM() {
    return keyM;
  }

  public final String getKeyJ() {
    return keyJ;
  }

  public final String getKeyG() {
    return keyG;
  }

  public final String getKeyH() {
    return keyH;
  }

  public final String getKeyI() {
    return keyI;
  }

  public final String getKeyP() {
    return keyP;
  }

  public final String getKeyN() {
    return keyN;
  }

  public final String getKeyO() {
    return keyO;
  }
}
