/*
 * Holds two named int values as public static, non-final fields.
 */
package app.resources;

public abstract class DrawableIds {
  public static int drawableA = 2132082689;
  public static int remoteConfigDefaults = 2132088064;
}
