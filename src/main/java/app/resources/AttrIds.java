/*
 * Holds named int values as public static fields and has no behaviour. Because the class is
 * abstract it cannot be created with new, and its members are reached statically. None of the
 * fields is final, so each is set when the class initialises and javac does not inline it into
 * callers. Any code can reassign a field, and every later reader then sees the new value.
 */
package app.resources;

public abstract class AttrIds {
  /**
   * Each capital letter has a plain field, and only A and B also have a 0-suffixed one. attrA is
   * 2131558570, while attrC to attrZ run from 2131558574 to 2131558597 with no gaps.
   */
  public static int attrA = 2131558570;

  public static int attrA0 = 2131558795;

  public static int attrB = 2131558573;

  public static int attrB0 = 2131558797;

  public static int attrC = 2131558574;

  public static int attrD = 2131558575;

  public static int attrE = 2131558576;

  public static int attrF = 2131558577;

  public static int attrG = 2131558578;

  public static int attrH = 2131558579;

  public static int attrI = 2131558580;

  public static int attrJ = 2131558581;

  public static int attrK = 2131558582;

  public static int attrL = 2131558583;

  public static int attrM = 2131558584;

  public static int attrN = 2131558585;

  public static int attrO = 2131558586;

  public static int attrP = 2131558587;

  public static int attrQ = 2131558588;

  public static int attrR = 2131558589;

  public static int attrS = 2131558590;

  public static int attrT = 2131558591;

  public static int attrU = 2131558592;

  public static int attrV = 2131558593;

  public static int attrW = 2131558594;

  public static int attrX = 2131558595;

  public static int attrY = 2131558596;

  public static int attrZ = 2131558597;

  /**
   * The lowercase series pairs attrLowerX with attrLowerX0. Every plain value sits below
   * 2131558570 and every 0-suffixed one above 2131558597, so neither overlaps the capital run.
   */
  public static int attrLowerA = 2131558436;

  public static int attrLowerA0 = 2131558598;

  public static int attrLowerB = 2131558437;

  public static int attrLowerB0 = 2131558599;

  public static int attrLowerC = 2131558478;

  public static int attrLowerC0 = 2131558600;

  public static int attrLowerD = 2131558479;

  public static int attrLowerD0 = 2131558601;

  public static int attrLowerE = 2131558480;

  public static int attrLowerE0 = 2131558602;

  public static int attrLowerF = 2131558481;

  public static int attrLowerF0 = 2131558603;

  public static int attrLowerG = 2131558483;

  public static int attrLowerG0 = 2131558605;

  public static int attrLowerH = 2131558516;

  public static int attrLowerH0 = 2131558606;

  public static int attrLowerI = 2131558519;

  public static int attrLowerI0 = 2131558607;

  public static int attrLowerJ = 2131558520;

  public static int attrLowerJ0 = 2131558608;

  public static int attrLowerK = 2131558529;

  public static int attrLowerK0 = 2131558609;

  public static int attrLowerL = 2131558530;

  public static int attrLowerL0 = 2131558610;

  public static int attrLowerM = 2131558531;

  /**
   * attrLowerM0 jumps to 2131558747 after attrLowerL0 at 2131558610, so from here on the
   * 0-suffixed lowercase values are no longer consecutive.
   */
  public static int attrLowerM0 = 2131558747;

  public static int attrLowerN = 2131558532;

  public static int attrLowerN0 = 2131558751;

  public static int attrLowerO = 2131558534;

  public static int attrLowerO0 = 2131558783;

  public static int attrLowerP = 2131558535;

  public static int attrLowerP0 = 2131558784;

  public static int attrLowerQ = 2131558536;

  public static int attrLowerQ0 = 2131558785;

  public static int attrLowerR = 2131558538;

  public static int attrLowerR0 = 2131558786;

  public static int attrLowerS = 2131558540;

  public static int attrLowerS0 = 2131558787;

  public static int attrLowerT = 2131558543;

  public static int attrLowerT0 = 2131558788;

  public static int attrLowerU = 2131558544;

  public static int attrLowerU0 = 2131558789;

  public static int attrLowerV = 2131558545;

  public static int attrLowerV0 = 2131558790;

  public static int attrLowerW = 2131558548;

  public static int attrLowerW0 = 2131558791;

  public static int attrLowerX = 2131558552;

  public static int attrLowerX0 = 2131558792;

  public static int attrLowerY = 2131558553;

  public static int attrLowerY0 = 2131558793;

  public static int attrLowerZ = 2131558569;

  public static int attrLowerZ0 = 2131558794;

  /**
   * dual_button, at 2131558800, is above every attr field, and no two fields in this class hold
   * the same value.
   */
  public static int dual_button = 2131558800;

  /**
   * button_panel through two_text are 2131561472 to 2131561484 in declaration order, each one more
   * than the one before; for example, header_list is button_panel + 4.
   */
  public static int button_panel = 2131561472;

  public static int constraint_root = 2131561473;

  public static int header = 2131561474;

  public static int header_detail = 2131561475;

  public static int header_list = 2131561476;

  public static int image_strip = 2131561477;

  public static int label_divider = 2131561478;

  public static int recycler_action = 2131561479;

  public static int recycler_overlay = 2131561480;

  public static int settings_screen = 2131561481;

  public static int swipe_recycler = 2131561482;

  public static int text_only = 2131561483;

  public static int two_text = 2131561484;
}
