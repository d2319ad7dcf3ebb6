/*
 * Holds named int values as public static, non-final fields; layoutC and layoutD are consecutive,
 * 2131952247 and 2131952248.
 */
package app.resources;

public abstract class LayoutIds {
  public static int layoutA = 2131952009;

  public static int layoutB = 2131952181;

  public static int layoutC = 2131952247;

  public static int layoutD = 2131952248;

  public static int layoutE = 2131952323;

  public static int layoutF = 2131952697;
  public static int dateHeaderTextAppearance = 2131954752;

  public static int dialogTheme = 0x7f131000;
}
