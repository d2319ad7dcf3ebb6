package app.resources;

/**
 * Non-final, so any code may reassign it and readers see the change.
 */
public abstract class StyleIds {
  public static int styleA = 2131820549;
}
