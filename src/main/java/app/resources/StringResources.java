/*
 * Holds Android string resource ids for rugby match commentary lines (try types, kicks, cards, the
 * start and end of each half, substitutions) and one date-time label, as static int fields read by
 * name. The class is abstract and has no members beyond these fields, so code only reads its
 * values statically.
 */
package app.resources;

/**
 * Non-final, so any code may reassign it and readers see the change.
 */
public abstract class StringResources {
  /**
   * The commentary fields are grouped by event: the specific try kinds come before the plain
   * commentary_try, and sub_off and sub_on come before the plain commentary_sub.
   */
  public static int commentary_try_passing_move = 0x7f121b00;
  public static int commentary_try_individual_effort = 0x7f121b01;
  public static int commentary_try_kick_from = 0x7f121b02;
  public static int commentary_try_rolling_maul = 0x7f121b03;
  public static int commentary_try_close_range = 0x7f121b04;
  public static int commentary_try_interception = 0x7f121b05;
  public static int commentary_try = 0x7f121b06;
  public static int commentary_conversion_kicked = 0x7f121b07;
  public static int commentary_drop_goal_kicked = 0x7f121b08;
  public static int commentary_penalty_goal_kicked = 0x7f121b09;
  public static int commentary_penalty_try = 0x7f121b0a;
  public static int commentary_yellow_card = 0x7f121b0b;
  public static int commentary_red_card = 0x7f121b0c;
  public static int commentary_start_of_first_half = 0x7f121b0d;
  public static int commentary_start_of_second_half = 0x7f121b0e;
  public static int commentary_end_of_first_half = 0x7f121b0f;
  public static int commentary_end_of_second_half = 0x7f121b10;
  public static int commentary_sub_off = 0x7f121b11;
  public static int commentary_sub_on = 0x7f121b12;
  public static int commentary_sub = 0x7f121b13;
  public static int dateTimeLabel = 0x7f121a40;
}
